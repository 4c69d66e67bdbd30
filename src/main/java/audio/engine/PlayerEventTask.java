package audio.engine;

import com.google.android.gms.internal.ads.Ft;

/**
 * Runnable that delivers one progress report to the owner's listener.
 */
public final class PlayerEventTask implements Runnable {
    public final Ft owner;

    public final long duration;

    public final int state;

    public final boolean playing;

    public PlayerEventTask(final Ft owner,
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
        final Ft owner = this.owner;
        ((PlaybackListener)
                (owner.h)).onTrackProgress(state, duration, playing);
    }
}
