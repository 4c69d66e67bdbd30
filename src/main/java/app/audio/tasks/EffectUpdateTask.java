/*
 * Runnable with two jobs fixed by its constructor. Kind 0 wraps a track-count callback in a
 * CallbackAdapter and posts a DeleteFallback for the playlist. It uses the executor in the
 * controller's playerRef, the same queue the other binder tasks here post to. Kind 1 writes a
 * named extra through a PlayerController.ExtrasEditor. The name is always "LoopRangeEffect", and
 * the value is the one given to the constructor.
 */
package app.audio.tasks;

import com.google.android.gms.internal.ads.SerialExecutor;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import app.service.CallbackAdapter;
import audio.engine.PlayerController;
import app.audio.service.IAudioServiceCollectionTrackCountCallback;
import kotlin.jvm.internal.Intrinsics;
import app.media.library.PlaylistInfo;

public final class EffectUpdateTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * payload and tag change meaning by kind: for kind 0 they hold the count callback and the
     * playlist, and for kind 1 the extra's value and name.
     */
    public final Object payload;
    public final Object tag;

    public EffectUpdateTask(AudioServiceBinder audioServiceBinder, PlaylistInfo playlistInfo, IAudioServiceCollectionTrackCountCallback iAudioServiceCollectionTrackCountCallback) {
        this.kind = 0;
        this.owner = audioServiceBinder;
        this.tag = playlistInfo;
        this.payload = iAudioServiceCollectionTrackCountCallback;
    }

    public EffectUpdateTask(PlayerController.ExtrasEditor extrasEditor, String value) {
        this.kind = 1;
        this.owner = extrasEditor;
        this.tag = "LoopRangeEffect";
        this.payload = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioServiceBinder this$0 = (AudioServiceBinder) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlaylistInfo tci = (PlaylistInfo) this.tag;
                Intrinsics.checkNotNullParameter(tci, "$tci");
                IAudioServiceCollectionTrackCountCallback ccb = (IAudioServiceCollectionTrackCountCallback) this.payload;
                Intrinsics.checkNotNullParameter(ccb, "$ccb");
                CallbackAdapter adapter = new CallbackAdapter(ccb);
                AudioServiceController controller = this$0.controller;
                // getClass() here only acts as a null check on the controller before it is used.
                controller.getClass();
                DeleteFallback task = new DeleteFallback(controller, tci, adapter, 0);
                ((SerialExecutor) controller.playerRef.g).post(task);
                return;
            default:
                PlayerController.ExtrasEditor this$02 = (PlayerController.ExtrasEditor) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String name = (String) this.tag;
                Intrinsics.checkNotNullParameter(name, "$name");
                String value = (String) this.payload;
                Intrinsics.checkNotNullParameter(value, "$value");
                // Errors from putExtra are printed and swallowed, so a failed extra update does
                // not escape the runnable.
                try {
                    this$02.putExtra(name, value);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
        }
    }
}
