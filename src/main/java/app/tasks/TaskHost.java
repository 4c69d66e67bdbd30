package app.tasks;

import resolver.Resolver;

/** Owner of the executor that ServiceRunnable kind 2 queues a playlist notification on. */
public class TaskHost {
    public final TaskExecutor executor;

    public TaskHost(TaskExecutor executor) {
        this.executor = executor;
    }

    public interface TaskExecutor {
        void execute(Resolver.Supplier<?> task);
    }
}
