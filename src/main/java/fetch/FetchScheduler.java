/*
 * A three-state enum that ThumbnailFetcher and ArmRunnable share to merge repeated fetch requests.
 */
package fetch;

/**
 * States of a coalescing fetch: IDLE (nothing posted), ARMED (a pass is posted or running),
 * CAUGHT (another request came in meanwhile, so one more pass follows).
 */
public final class FetchScheduler {
    public enum Phase { IDLE, ARMED, CAUGHT }
}
