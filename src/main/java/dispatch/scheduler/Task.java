package dispatch.scheduler;

import com.google.android.gms.internal.ads.x00;

public abstract class Task implements Runnable {
    public long submissionTime;
    public x00 taskContext;

    public Task() {
        // Defaults to submission time zero and the non-blocking context.
        this(0L, x00.NON_BLOCKING);
    }

    public Task(long submissionTime, x00 taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
