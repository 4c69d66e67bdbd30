/*
 * Ends each pass of a ThumbnailFetcher's coalescing loop by checking the fetcher's phase on its
 * handler. It relies on the handler running posts in order, so the re-posted check always comes
 * after the re-posted task.
 */
package fetch;

/**
 * Posted after a fetcher's task: if a request was caught meanwhile, the task runs once more and
 * this check follows it again; otherwise the fetcher goes back to idle.
 */
public final class ArmRunnable implements Runnable {
    public final int kind;
    public final ThumbnailFetcher fetcher;

    public ArmRunnable(int kind, ThumbnailFetcher fetcher) {
        this.kind = kind;
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        ThumbnailFetcher f = fetcher;
        if (f.phase == FetchScheduler.Phase.CAUGHT) {
            f.phase = FetchScheduler.Phase.ARMED;
            // Two requests during one pass still leave a single CAUGHT, so exactly one more pass
            // runs.
            f.handler.post(f.task);
            f.handler.post(new ArmRunnable(kind, f));
        } else {
            f.phase = FetchScheduler.Phase.IDLE;
        }
    }
}
