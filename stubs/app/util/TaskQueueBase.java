// Stand-in for kotlinx.coroutines.internal.LockFreeTaskQueue under a renamed class: the real
// queue, multi-consumer.
package app.util;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

public class TaskQueueBase<E> extends LockFreeTaskQueue<E> {
    public TaskQueueBase() {
        super(false);
    }
}
