/*
 * Runnable with two uses chosen by kind: kind 0 passes the integer value to a callback, which is
 * how CountLambda delivers its count, and any other kind turns the value into a mode and reports
 * it to the service of every live listener in a registry.
 */
package app.savedfiles;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.audio.listener.AudioServiceManager;
import app.audio.listener.ServiceContext;
import app.audio.listener.MediaStoreObserverManager;
import app.checks.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.service.connector.BaseServiceConnector;
import app.service.connector.CallbackRegistry;

public final class ModeRunnable implements Runnable {
	public final int value;
	public final Object target;
	public final int kind;

	public ModeRunnable(int value, int kind, Object target) {
		this.kind = kind;
		this.target = target;
		this.value = value;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				Function1 function1 = (Function1) target;
				Intrinsics.checkNotNullParameter(function1, "$cb");
				function1.invoke(Integer.valueOf(this.value));
				return;
			default:
				BaseServiceConnector serviceConnector = (AudioServiceManager) target;
				Intrinsics.checkNotNullParameter(serviceConnector, "this$0");
				CallbackRegistry registry = (MediaStoreObserverManager) serviceConnector.connector;
				// Values 1 to 5 map to themselves, and any other value falls through to 4; for
				// example, both 0 and 7 give mode 4.
				int mode = 1;
				int value = this.value;
				if (value != 1) {
					mode = 2;
					if (value != 2) {
						mode = 3;
						if (value != 3) {
							mode = 4;
							if (value != 4 && value == 5) {
								mode = 5;
							}
						}
					}
				}
				registry.getClass();
				// Clients queued for removal are dropped first; listeners collected during the loop
				// are still skipped by the null check.
				registry.removePendingClients();
				// Listeners are held through weak references; a reference whose object has been
				// collected returns null and is skipped.
				for (Iterator iterator = registry.weakRefs.iterator(); iterator.hasNext();) {
					WeakReference reference = (WeakReference) iterator.next();
					Object listener = reference.get();
					if (listener != null) {
						ServiceContext serviceContext = (ServiceContext) listener;
						Checks.checkIntParam("mode", mode);
						serviceContext.service.onModeChanged(mode);
					}
				}
				return;
		}
	}
}
