/*
 * Asks the manager for the cursor of one collection type and takes its row count, on whatever
 * thread runs this task. It then hands the type and count to a DispatchCodeTask on the
 * controller's task queue, so the callback is reached from that queue and not from here.
 */
package collections;

import app.audio.tasks.DispatchCodeTask;
import app.media.library.ItemCursor;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * Kind 1, on the data executor: counts the collections of one type in MediaStore (0 when the
 * query fails) and posts the answer to the main tasks, where DispatchCodeTask sends it to the
 * client's callback.
 */
public final class CollectionCountTask implements Runnable {
    public final int collectionType;
    public final int kind;
    public final AudioServiceController controller;
    public final AudioServiceController.AudioServiceProvider callback;

    public CollectionCountTask(int collectionType, int kind, AudioServiceController controller, AudioServiceController.AudioServiceProvider callback) {
        this.collectionType = collectionType;
        this.kind = kind;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int count;
        try {
            ItemCursor<?> cursor = controller.manager.loadCollection(collectionType);
            // A null cursor means nothing to count, and it is reported as 0, the same as a
            // failure.
            count = cursor == null ? 0 : cursor.getCount();
        } catch (Throwable error) {
            error.printStackTrace();
            // After a failed query the cache is dropped, so the next load queries again instead of
            // reusing whatever state the failure left behind.
            controller.manager.clearCache();
            count = 0;
        }
        // This post runs on both the success path and the failure path, so the client always gets
        // exactly one answer per task.
        controller.tasks.post(new DispatchCodeTask(callback, collectionType, count));
    }
}
