/*
 * Ties a task to its handler with a phase, so repeated fetch requests become at most one pending
 * extra pass.
 */
package fetch;

import android.os.Handler;

/**
 * Runs its task on the handler, coalescing the requests that arrive while a pass is pending into
 * one more pass (see AbstractThumbnailAdapter.kickFetcher and ArmRunnable).
 */
public final class ThumbnailFetcher {
    public final Handler handler;
    public final Runnable task;
    /**
     * Starts IDLE; ArmRunnable, running on the handler, moves it to ARMED or IDLE after each pass.
     */
    public FetchScheduler.Phase phase = FetchScheduler.Phase.IDLE;

    public ThumbnailFetcher(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
}
