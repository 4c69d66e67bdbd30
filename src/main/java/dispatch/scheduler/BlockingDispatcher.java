/*
 * Coroutine dispatcher that owns a TaskPool built from the given pool sizes, idle keep-alive and
 * name, and submits every block to it tagged NON_BLOCKING with the flag false.
 */
package dispatch.scheduler;

import com.google.android.gms.internal.ads.TaskContext;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public class BlockingDispatcher extends CoroutineDispatcher {
    public final TaskPool scheduler;

    public BlockingDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String name) {
        scheduler = new TaskPool(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, name);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        scheduler.submit(block, TaskContext.NON_BLOCKING, false);
    }
}
