/*
 * Shared dispatcher with no pool of its own: each block goes to the pool owned by
 * Dispatchers.blocking, tagged BLOCKING.
 */
package dispatch.scheduler;

import kotlin.coroutines.CoroutineContext;

import com.google.android.gms.internal.ads.TaskContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends CoroutineDispatcher {
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.blocking.scheduler.submit(block, TaskContext.BLOCKING, false);
    }
}
