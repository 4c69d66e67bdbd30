package app.audio.tasks;

import app.database.ItemInflater;
import app.media.library.Document;
import app.media.library.ItemCursor;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * Loads one queue item off the caller's thread and posts the outcome back through the controller's
 * task queue.
 */
public final class QueueItemLoader implements Runnable {
    public final AudioServiceController controller;
    public final int queueId;
    public final int index;
    public final AudioServiceController.AudioServiceObserver callback;
    public QueueItemLoader(AudioServiceController audioServiceController, int queueId, int index, AudioServiceController.AudioServiceObserver audioServiceObserver) {
        this.controller = audioServiceController;
        this.queueId = queueId;
        this.index = index;
        this.callback = audioServiceObserver;
    }

    @Override
    public final void run() {
        Document document;
        ItemCursor<Document> cursor;
        AudioServiceController audioServiceController = this.controller;
        int queueId = this.queueId;
        int index = this.index;
        AudioServiceController.AudioServiceObserver audioServiceObserver = this.callback;
        ItemInflater createInfo = audioServiceController.manager;
        // Fails fast with a NullPointerException if the controller has no manager.
        createInfo.getClass();
        try {
            cursor = createInfo.loadCollection(queueId);
            document = cursor.getItem(index);
        } catch (Throwable exception) {
            exception.printStackTrace();
            createInfo.clearCache();
            document = null;
        }
        // Reporting happens outside the try, so the observer is notified on success and on failure
        // alike.
        ReportStatusTask reportStatusTask = new ReportStatusTask(audioServiceObserver, queueId, index, document);
        audioServiceController.tasks.post(reportStatusTask);
    }
}
