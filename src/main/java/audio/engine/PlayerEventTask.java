package audio.engine;

import com.google.android.gms.internal.ads.TaskQueue;

/**
 * Runnable that delivers one progress report to the owner's listener.
 */
public final class PlayerEventTask implements Runnable {
    public final TaskQueue owner;

    public final long duration;

    public final int state;

    public final boolean playing;

    public PlayerEventTask(final TaskQueue owner,
                           final long duration,
                           final int state,
                           final boolean playing) {
        this.owner = owner;
        this.duration = duration;
        this.state = state;
        this.playing = playing;
    }

    @Override
    public final void run() {
        final TaskQueue owner = this.owner;
        ((PlaybackListener)
                (owner.h)).onTrackProgress(state, duration, playing);
    }
}
