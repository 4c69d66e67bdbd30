/*
 * Base for scheduled work: a Runnable carrying a mutable submission time and task context, which
 * default to time 0 and NON_BLOCKING.
 */
package dispatch.scheduler;

import com.google.android.gms.internal.ads.TaskContext;

public abstract class Task implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    public Task() {
        this(0L, TaskContext.NON_BLOCKING);
    }

    public Task(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
