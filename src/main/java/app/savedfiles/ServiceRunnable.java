package app.savedfiles;

import app.audio.tasks.PlaylistNotifyTask;
import kotlin.jvm.internal.Intrinsics;
import app.observer.CompletionObserver;
import app.service.ProgressState;
import app.service.TimedValueRunnable;
import app.service.connector.CallbackRegistry;
import app.tasks.ActionTask;
import app.tasks.TaskHost;

/**
 * Runnable that picks its behavior by kind: 0 finishes saving, 1 prunes cleared callbacks, 2
 * queues a playlist notify, 3 runs a task, any other value re-posts progress.
 */
public final class ServiceRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public ServiceRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				SavingManager savingManager = (SavingManager) target;
				Intrinsics.checkNotNullParameter(savingManager, "this$0");
				savingManager.listener.onFinished();
				return;
			case 1:
				CallbackRegistry callbackRegistry = (CallbackRegistry) target;
				Intrinsics.checkNotNullParameter(callbackRegistry, "this$0");
				callbackRegistry.removeClearedRefs();
				return;
			case 2:
				TaskHost taskHost = (TaskHost) target;
				taskHost.getClass();
				PlaylistNotifyTask playlistNotifyTask = new PlaylistNotifyTask(taskHost);
				taskHost.executor.execute(playlistNotifyTask);
				return;
			case 3:
				ActionTask actionTask = (ActionTask) target;
				CompletionObserver observer = (CompletionObserver) actionTask.observer;
				// finish() runs on every path: after success, after onError, and also when onError
				// itself throws, before that throwable is rethrown.
				try {
					actionTask.perform();
				} catch (Throwable error) {
					try {
						observer.onError(error);
					} catch (Throwable nested) {
						observer.finish();
						throw nested;
					}
				}
				observer.finish();
				return;
			default:
				ProgressState progressState = (ProgressState) target;
				Intrinsics.checkNotNullParameter(progressState, "this$0");
				Long lastTime = progressState.lastTime;
				// Nothing is posted until a first time value has been recorded.
				if (lastTime != null) {
					long longValue = lastTime.longValue();
					double lastVolume = progressState.lastVolume;
					progressState.poster.invoke(new TimedValueRunnable(progressState, longValue, lastVolume));
					return;
				}
				return;
		}
	}
}
