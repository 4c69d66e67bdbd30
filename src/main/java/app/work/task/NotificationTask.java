/*
 * Wraps three unrelated jobs in one Runnable, picked by the kind each constructor sets: 0 posts a
 * notification through the service's j, 1 walks a set of vG entries, and 2 passes a future's
 * outcome to an OO. The payload, target and id fields change meaning with kind, so each case casts
 * them back to the types its constructor stored.
 */
package app.work.task;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

import app.concurrent.ListenableFuture;

import com.google.android.gms.internal.ads.OO;
import com.google.android.gms.internal.ads.ZF;
import com.google.android.gms.internal.ads.gP;
import com.google.android.gms.internal.ads.vG;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;

public final class NotificationTask implements Runnable {
		
		public final int kind;
		public final Object payload;
		public final Object target;
		public final int id;
		
		public NotificationTask(SystemForegroundService service, int id, Notification notification) {
			this.kind = 0;
			this.target = service;
			this.id = id;
			this.payload = notification;
		}
		
		public NotificationTask(OO output, ListenableFuture future, int requestId) {
			this.kind = 2;
			this.payload = output;
			this.target = future;
			this.id = requestId;
		}
		
		public NotificationTask(CopyOnWriteArraySet requests, int requestId, ZF tracker) {
			this.kind = 1;
			this.payload = requests;
			this.id = requestId;
			this.target = tracker;
		}

        @Override
        public final void run() {
			switch(kind) {
				case 0: {
					((SystemForegroundService)target).j.notify(id, ((Notification)payload));
					break;
				}
				case 1: {
					final Iterator i = ((CopyOnWriteArraySet)this.payload).iterator();
					while (i.hasNext()) {
						final vG vg = (vG)i.next();
						// Entries with d set are skipped. For the rest, an id of -1 skips b.a, but
						// c is still set and a still goes to the tracker's d.
						if (!vg.d) {
							if (id != -1) {
								vg.b.a(id);
							}
							vg.c = true;
							final Object a = vg.a;
							((ZF)target).d(a);
						}
					}
					break;
				}
				case 2: {
					final ListenableFuture future = (ListenableFuture)target;
					final int n = id;
					final OO oo = (OO)this.payload;
					// getClass throws NullPointerException if the payload is null, before any
					// other step runs.
					oo.getClass();
					try {
						if (future.isCancelled()) {
							oo.q = null;
							oo.cancel(false);
						} else {
							try {
								oo.u(n, gP.C(future));
							}
							catch (Throwable cause) {
								// An ExecutionException is unwrapped so s gets its underlying
								// cause; any other throwable is passed as is.
								if (cause instanceof ExecutionException) {
									cause = cause.getCause();
								}
								oo.s(cause);
							}
						}
						return;
					}
					finally {
						// Runs on every exit, including the return above and a throw from s.
						oo.r(null);
					}
				}
			}
        }

    }
