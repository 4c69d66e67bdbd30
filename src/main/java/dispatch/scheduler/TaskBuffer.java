/*
 * Bounded ring of 128 task slots, addressed by ever-growing producer and consumer counters masked
 * with 0x7f. addLast advances producerIndex without a CAS, so it needs one producer at a time.
 * pollFirst claims slots with a CAS on consumerIndex, and tryStealAt removes a task from a given
 * slot with a CAS on the slot itself. blockingTasksInBuffer counts stored tasks of mode 1.
 */
package dispatch.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskBuffer {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater;
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater;

    public final AtomicReferenceArray<Task> buffer;

    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    private volatile int consumerIndex;
    private volatile int blockingTasksInBuffer;

    static {
        lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskBuffer.class, Object.class, "lastScheduledTask");
        producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "producerIndex");
        consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "consumerIndex");
        blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "blockingTasksInBuffer");
    }

    public TaskBuffer() {
        this.buffer = new AtomicReferenceArray<>(128);
    }

    public final Task addLast(Task task) {
        // Buffer is full: hand the task back to the caller
        if ((producerIndex - consumerIndex) == 127) {
            return task;
        }
        // The count rises before the slot is published, so it can briefly exceed the tasks that
        // are visible.
        if (task.taskContext.getTaskMode() == 1) {
            blockingTasksUpdater.incrementAndGet(this);
        }
        int index = producerIndex & 0x7f;
        // A consumer may have advanced consumerIndex without yet clearing this slot, so the
        // producer waits for the slot to empty.
        while (this.buffer.get(index) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(index, task);
        // Raising producerIndex after the store makes the task visible to pollFirst.
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final Task pollFirst() {
        while (true) {
            int currentConsumerIndex = consumerIndex;
            if (currentConsumerIndex - producerIndex == 0) {
                return null;
            }
            int index = currentConsumerIndex & 0x7f;
            // If the claimed slot is already empty because tryStealAt took it, the loop moves on
            // to the next index.
            if (consumerIndexUpdater.compareAndSet(this, currentConsumerIndex, currentConsumerIndex + 1)) {
                Task task = this.buffer.getAndSet(index, null);
                if (task != null) {
                    if (task.taskContext.getTaskMode() == 1) {
                        blockingTasksUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            }
        }
    }

    public final Task tryStealAt(int index, boolean blockingOnly) {
        // Example: index 130 masks to slot 2.
        int maskedIndex = index & 0x7f;
        Task task = this.buffer.get(maskedIndex);
        if (task != null) {
            // Only a task whose mode matches blockingOnly is taken. The CAS is retried while the
            // slot still holds that task, and consumerIndex is left unchanged.
            if ((task.taskContext.getTaskMode() == 1) == blockingOnly) {
                do {
                    if (this.buffer.compareAndSet(maskedIndex, task, null)) {
                        if (blockingOnly) {
                            blockingTasksUpdater.decrementAndGet(this);
                        }
                        return task;
                    }
                } while (this.buffer.get(maskedIndex) == task);
            }
        }
        return null;
    }
}
