/*
 * Adapts a plain Runnable into a Task and runs it directly on the calling thread. toString lists
 * the runnable's class, hex identity, submission time and context for debugging.
 */
package dispatch.scheduler;

import kotlinx.coroutines.DebugStringsKt;

import com.google.android.gms.internal.ads.TaskContext;

public final class RunnableTask extends Task {
    public final Runnable runnable;
    public RunnableTask(Runnable block, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.runnable = block;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public String toString() {
        return "Task[" + runnable.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(runnable) + ", " + submissionTime + ", " + taskContext + ']';
    }
}
