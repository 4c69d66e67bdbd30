package app.tasks;

import java.util.concurrent.Executor;

/** Owner of the executor that ServiceRunnable kind 2 queues a playlist notification on. */
public class TaskHost {
    public final Executor executor;

    public TaskHost(Executor executor) {
        this.executor = executor;
    }
}
