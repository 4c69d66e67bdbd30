// Stand-in for kotlinx.coroutines' default scheduler holder under a renamed class: one shared
// BlockingDispatcher sized by kotlinx's own scheduler settings.
package dispatch.scheduler;

import kotlinx.coroutines.scheduling.TasksKt;

public final class Dispatchers {
    public static final BlockingDispatcher blocking = new BlockingDispatcher(TasksKt.CORE_POOL_SIZE,
            TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME);
}
