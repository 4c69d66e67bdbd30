package dispatch.scheduler;

import coroutine.CoroutineContext;

import dispatch.core.DispatcherBase;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Uses the pool owned by Dispatchers.blocking, tagging each block with the BLOCKING
        // context.
        Dispatchers.blocking.scheduler.submit(block, TaskContexts.BLOCKING, false);
    }
}
