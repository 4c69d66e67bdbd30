package app.audio.tasks;

import android.os.RemoteException;

import adapters.TrackCountCallbackAdapter;

import app.media.library.PlaylistInfo;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * Kind 0, on the data executor: counts the tracks of a collection (0 when the query fails) and
 * answers the client's callback from the main tasks.
 */
public final class TrackCountTask implements Runnable {
    public final AudioServiceController controller;
    public final PlaylistInfo collection;
    public final TrackCountCallbackAdapter callback;
    public final int kind;

    public TrackCountTask(AudioServiceController controller, PlaylistInfo collection, TrackCountCallbackAdapter callback, int kind) {
        this.controller = controller;
        this.collection = collection;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int count = controller.manager.getItemCount(collection);
        controller.tasks.post(() -> {
            try {
                callback.callback.onTrackCount(collection.type, collection.collectionId, count);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });
    }
}
