/*
 * A Runnable that, when run on any thread, only posts task onto controller.tasks. The task then
 * runs there after anything already queued on it.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * Kind 0: passes a task from the data executor back to the main tasks, so it runs after the data
 * work queued before it.
 */
public final class ControllerRunTask implements Runnable {
    public final int kind;
    public final AudioServiceController controller;
    public final Runnable task;

    public ControllerRunTask(int kind, AudioServiceController controller, Runnable task) {
        this.kind = kind;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public final void run() {
        // task is posted and not run here, so it never runs on the calling thread.
        controller.tasks.post(task);
    }
}
