/*
 * Runs one of two jobs chosen by the constructor used. Kind 0 looks up a WorkSpec by id and, when
 * it has constraints, records it with the dispatcher. Kind 1 calls the listener's x with 0, the
 * result's a and the callback. The data, extra and target fields hold different types for each
 * kind.
 */
package app.work.task;

import app.database.WorkSpec;
import app.database.WorkSpecDao;
import app.database.WorkSpecDaoImpl;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.S20;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.c30;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

public final class TrackerRunnable implements Runnable{
		
		public final int kind;
		public final Object target;
		public final Object data;
		public final Object extra;
	
		public TrackerRunnable(SystemForegroundDispatcher foreground, WorkDatabase db, String id) {
			this.kind = 0;
			this.target = foreground;
			this.data = db;
			this.extra = id;
		}
		
		public TrackerRunnable(b30 result, c30 listener, S20 callback) {
			this.kind = 1;
			this.data = result;
			this.extra = listener;
			this.target = callback;
		}

        @Override
        public final void run() {
			switch (kind) {
				case 0: {
					final WorkSpecDao workSpecDao = ((WorkDatabase)this.data).n();
					final WorkSpec workSpec = ((WorkSpecDaoImpl)workSpecDao).getWorkSpec((String)this.extra);
					// A missing spec, or one without constraints, leaves the dispatcher untouched.
					if (workSpec != null && workSpec.hasConstraints()) {
						// The map put, the list add and the m.c call all run while holding h, and
						// m.c receives the list that now includes this spec.
						synchronized (((SystemForegroundDispatcher)this.target).h) {
							((SystemForegroundDispatcher)this.target).k.put((String)this.extra, workSpec);
							((SystemForegroundDispatcher)this.target).l.add((WorkSpec)workSpec);
							final SystemForegroundDispatcher foreground = (SystemForegroundDispatcher)this.target;
							foreground.m.c(foreground.l);
						}
					}
					break;
				}
				case 1: {
					final b30 result = (b30)this.data;
					final S20 callback = (S20)this.target;
					((c30)extra).x(0, result.a, callback);
					break;
				}
			}
		}
    }
