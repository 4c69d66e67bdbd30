package app.audio.tasks;

import app.media.library.ItemData;
import app.media.library.PlaylistInfo;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * On the data executor: reads track `index` of a collection (null when there is none) and posts
 * it to the main tasks, where BitmapTask kind 0 sends it to the client's callback.
 */
public final class TrackItemTask implements Runnable {
    public final AudioServiceController controller;
    public final PlaylistInfo collection;
    public final int index;
    public final AudioServiceController.AudioServiceFactory callback;

    public TrackItemTask(AudioServiceController controller, PlaylistInfo collection, int index, AudioServiceController.AudioServiceFactory callback) {
        this.controller = controller;
        this.collection = collection;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ItemData item = controller.manager.getItem(collection, index);
        controller.tasks.post(new BitmapTask(callback, collection, index, item, 0));
    }
}
