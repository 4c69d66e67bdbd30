package dispatch.scheduler;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Adds nothing to LockFreeTaskQueue beyond fixing its element type to Task.
 */
public final class LocalQueue extends LockFreeTaskQueue<Task> {
    public LocalQueue() {
        super(false); // multi-consumer
    }
}
