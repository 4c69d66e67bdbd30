/*
 * Loads one Document from a collection and reports it back by posting a ReportStatusTask to the
 * controller's task queue.
 */
package app.audio.tasks;

import app.database.ItemInflater;
import app.media.library.Document;
import app.media.library.ItemCursor;

import com.galratec.musicplayer.audioservice.AudioServiceController;

public final class QueueItemLoader implements Runnable {
    public final AudioServiceController controller;
    public final int collectionType;
    public final int index;
    public final AudioServiceController.AudioServiceObserver callback;
    public QueueItemLoader(AudioServiceController audioServiceController, int collectionType, int index, AudioServiceController.AudioServiceObserver audioServiceObserver) {
        this.controller = audioServiceController;
        this.collectionType = collectionType;
        this.index = index;
        this.callback = audioServiceObserver;
    }

    @Override
    public final void run() {
        Document document;
        ItemCursor<Document> cursor;
        AudioServiceController audioServiceController = this.controller;
        int collectionType = this.collectionType;
        int index = this.index;
        AudioServiceController.AudioServiceObserver audioServiceObserver = this.callback;
        ItemInflater inflater = audioServiceController.manager;
        inflater.getClass();
        // Any Throwable from loading the collection or reading the cursor is printed and the
        // inflater cache is cleared. The observer still receives a report, with a null document,
        // rather than no report at all.
        try {
            cursor = inflater.loadCollection(collectionType);
            document = cursor.getItem(index);
        } catch (Throwable exception) {
            exception.printStackTrace();
            inflater.clearCache();
            document = null;
        }
        // The report repeats the collection type and index alongside the document, which is null
        // after a failure.
        ReportStatusTask reportStatusTask = new ReportStatusTask(audioServiceObserver, collectionType, index, document);
        audioServiceController.tasks.post(reportStatusTask);
    }
}
