/*
 * Runs one of two jobs chosen by kind: 0 cancels the notification numbered code through the
 * service's j, and any other kind turns an audio focus change code into calls on the kZ stored in
 * iZ's b.
 */
package app.work.task;

import app.compat.EqualizerBandUpdater;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.iZ;
import com.google.android.gms.internal.ads.kZ;

public final class ServiceRunnable implements Runnable{
		
		public final int kind;
		public final int code;
		public final Object target;
		
		/**
		 * Takes code before kind, the reverse of the field order.
		 */
		public ServiceRunnable(int code, int kind, Object target) {
			this.kind = kind;
			this.target = target;
			this.code = code;
		}

        @Override
        public final void run() {
			switch(kind) {
				case 0: {
					((SystemForegroundService)target).j.cancel(code);
					break;
				}
				default: {
					final kZ focusListener = ((iZ)target).b;
				        int code = this.code;
					// -3 and -2 are transient focus losses, -1 a permanent loss, 1 a gain
					if (code != -3 && code != -2) {
						if (code != -1) {
							if (code != 1) {
								// Any other code is only reported, and the listener is not called.
								EqualizerBandUpdater.report(code, "Unknown focus change type: ", "AudioFocusManager");
							}
							else {
								focusListener.c(1);
								focusListener.b(1);
							}
						}
						else {
							focusListener.b(-1);
							focusListener.a();
						}
					}
					else {
						int newState;
						// -2 also calls b(0) before setting state 2, while -3 only sets state 3.
						if (code == -2) {
							focusListener.b(0);
							newState = 2;
						}
						else {
							newState = 3;
						}
						focusListener.c(newState);
					}
					break;
				}
			}
        }

    }
