package dispatch.scheduler;

import app.util.TaskQueueBase;

/**
 * Adds nothing to TaskQueueBase beyond fixing its element type to Task.
 */
public final class LocalQueue extends TaskQueueBase<Task> {}
