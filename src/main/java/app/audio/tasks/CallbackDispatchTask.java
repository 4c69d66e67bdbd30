/*
 * Runnable that hands one int to one of three receivers, chosen by kind, with target cast to
 * match. Kind 0 walks from an AudioServiceController to its AudioService and dispatches a
 * BroadcastRunnable carrying a CollectionTypeSetter. Kind 1 sets the repeat mode on a
 * QueueManager's clock. Any other kind invokes target as a Kotlin Function1.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioService;
import com.galratec.musicplayer.audioservice.AudioServiceController;
import com.galratec.musicplayer.audioservice.CollectionTypeSetter;

import dispatch.CommandDispatcher;
import app.savedfiles.BroadcastRunnable;
import com.galratec.musicplayer.audioservice.CollectionTypeSetter;
import app.checks.Checks;

import audio.engine.QueueManager;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Arguments come in the order (value, kind, target), unlike the fields. Example: new
     * CallbackDispatchTask(2, 1, queueManager) runs the repeat-mode branch with 2.
     */
    public CallbackDispatchTask(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0 : {
                // The chain controller.binder, then PlaylistNotifyTask.player, then AudioService
                // depends on each cast holding; a mismatch throws ClassCastException.
                AudioServiceController audioServiceController = (AudioServiceController) obj;
                Intrinsics.checkNotNullParameter(audioServiceController, "this$0");
                Checks.checkIntParam("$collectionType", i);
                PlaylistNotifyTask playlistNotifyTask = (PlaylistNotifyTask) audioServiceController.binder;
                int i2 = AudioService.defaultFlags;
                AudioService audioService = (AudioService) playlistNotifyTask.player;
                Intrinsics.checkNotNullParameter(audioService, "this$0");
                CollectionTypeSetter collectionTypeSetter = new CollectionTypeSetter(i);
                CommandDispatcher commandDispatcher = audioService.mainTasksHandler;
                // mainTasksHandler is a late-initialised property. When it is unset, Intrinsics
                // throws instead of dispatching, so the throw null after it is never reached.
                if (commandDispatcher != null) {
                    commandDispatcher.dispatch(new BroadcastRunnable(audioService, collectionTypeSetter));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
                    throw null;
                }
                return;
            }
            case 1 : {
                QueueManager queueManager = (QueueManager) obj;
                Intrinsics.checkNotNullParameter(queueManager, "this$0");
                Checks.checkIntParam("$value", i);
                queueManager.clock.setRepeatMode(i);
                return;
            }
            default : {
                // Every kind other than 0 and 1 lands here; the int is boxed when passed to
                // invoke.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) obj;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke(i);
                return;
            }
        }
    }
}
