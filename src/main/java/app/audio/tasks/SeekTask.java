package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seeks the engine's player to the stored position in size.
 */
public final class SeekTask implements Runnable {
    public final AudioServiceBinder service;
    public final long size;

    public SeekTask(AudioServiceBinder audioServiceBinder, long size) {
        this.service = audioServiceBinder;
        this.size = size;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs on whatever thread runs this task; nothing here switches threads.
        this$0.store.engineState.player.seekTo(this.size);
    }
}
