/*
 * Runnable that delivers a snapshot of track progress through onTrackProgress to the owner's h
 * field, used as a PlaybackListener.
 */
package audio.engine;

import com.google.android.gms.internal.ads.TaskQueue;

public final class PlayerEventTask implements Runnable {
    public final TaskQueue owner;

    /**
     * The values are final and fixed at construction, so the report shows the state when the task
     * was made, not when it runs.
     */
    public final long positionMs;

    public final int index;

    public final boolean stale;

    public PlayerEventTask(final TaskQueue owner,
                           final long positionMs,
                           final int index,
                           final boolean stale) {
        this.owner = owner;
        this.positionMs = positionMs;
        this.index = index;
        this.stale = stale;
    }

    @Override
    public final void run() {
        final TaskQueue owner = this.owner;
        ((PlaybackListener)
                (owner.h)).onTrackProgress(index, positionMs, stale);
    }
}
