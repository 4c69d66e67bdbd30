/*
 * Holds the executor that tasks for this host are queued on, plus a public started flag that is
 * false at first and that this class never sets itself.
 */
package app.tasks;

import resolver.Resolver;

/** Owner of the executor that ServiceRunnable kind 2 queues a playlist notification on. */
public class TaskHost {
    public final TaskExecutor executor;
    /** Set once IndexedAction kind 1 has started a task for this host. */
    public boolean started;

    public TaskHost(TaskExecutor executor) {
        this.executor = executor;
    }

    public interface TaskExecutor {
        void execute(Resolver.Supplier<?> task);
    }
}
