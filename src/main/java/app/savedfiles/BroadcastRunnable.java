/*
 * Runnable with two modes fixed by its constructor: kind 0 hands a loaded SavedFile, which may be
 * null, to a result callback, and kind 1 applies a task to every listener registered with an audio
 * service. The callback field holds either the result callback or that task.
 */
package app.savedfiles;

import android.os.RemoteCallbackList;

import com.galratec.musicplayer.audioservice.AudioService;

import app.audio.service.AudioServiceListener;
import helpers.CallbackRegistry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastRunnable implements Runnable {
	public final Function1 callback;
	public final Object target;
	public final int kind;

	public BroadcastRunnable(Function1 function1, SavedFile savedFile) {
		this.kind = 0;
		this.callback = function1;
		this.target = savedFile;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Function1 function1 = this.callback;
		Object target = this.target;
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(function1, "$cb");
				function1.invoke((SavedFile) target);
				return;
			default:
				int defaultFlags = AudioService.defaultFlags;
				AudioService audioService = (AudioService) target;
				Intrinsics.checkNotNullParameter(audioService, "this$0");
				Intrinsics.checkNotNullParameter(function1, "$task");
				CallbackRegistry connectionsTracker = audioService.activeConnectionsTracker;
				if (connectionsTracker != null) {
					RemoteCallbackList remoteCallbackList = connectionsTracker.callbacks;
					// beginBroadcast returns the listener count and must be paired with
					// finishBroadcast; each call sits in its own try, so one listener that throws
					// does not stop the others or skip the finish call.
					int beginBroadcast = remoteCallbackList.beginBroadcast();
					for (int index = 0; index < beginBroadcast; index++) {
						try {
							AudioServiceListener audioServiceListener = (AudioServiceListener) remoteCallbackList.getBroadcastItem(index);
							if (audioServiceListener != null) {
								function1.invoke(audioServiceListener);
							}
						} catch (Exception error) {
							error.printStackTrace();
						}
					}
					remoteCallbackList.finishBroadcast();
					return;
				}
				// Reached only when the tracker was never set; this call throws, so the throw on
				// the next line never runs.
				Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
				throw null;
		}
	}

	public BroadcastRunnable(AudioService audioService, Function1 function1) {
		this.kind = 1;
		this.target = audioService;
		this.callback = function1;
	}
}
