// Stand-in for kotlinx.coroutines.scheduling.CoroutineScheduler under a renamed class: the real
// scheduler, whose task context is now a flag (blocking when TaskContext's mode is 1).
package dispatch.scheduler;

import com.google.android.gms.internal.ads.TaskContext;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class TaskPool {
    private final CoroutineScheduler pool;

    public TaskPool(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String name) {
        pool = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, name);
    }

    public void submit(Runnable block, TaskContext taskContext, boolean tailDispatch) {
        pool.dispatch(block, taskContext.getTaskMode() == 1, tailDispatch);
    }
}
