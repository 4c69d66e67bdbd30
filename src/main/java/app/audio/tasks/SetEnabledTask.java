/*
 * Runnable that pauses the binder's PlayerController when the flag is true and stops it when the
 * flag is false.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import audio.engine.PlayerController;
import kotlin.jvm.internal.Intrinsics;

public final class SetEnabledTask implements Runnable {
    public final boolean enabled;
    public final AudioServiceBinder service;

    /**
     * The flag comes before the binder in this constructor, unlike the other tasks here, which
     * take the binder first.
     */
    public SetEnabledTask(boolean enabled, AudioServiceBinder audioServiceBinder) {
        this.enabled = enabled;
        this.service = audioServiceBinder;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean requested = this.enabled;
        PlayerController player = this$0.store;
        if (requested) {
            player.pause();
        } else {
            player.stop();
        }
    }
}
