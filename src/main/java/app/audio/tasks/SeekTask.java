/*
 * Reaches through the binder's PlayerController store to its engine state's player and calls
 * seekTo with the position fixed at construction. No range check is made here, so the player
 * receives the value as given.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seeks the engine's player to the stored position.
 */
public final class SeekTask implements Runnable {
    public final AudioServiceBinder service;
    public final long position;

    public SeekTask(AudioServiceBinder audioServiceBinder, long position) {
        this.service = audioServiceBinder;
        this.position = position;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.store.engineState.player.seekTo(this.position);
    }
}
