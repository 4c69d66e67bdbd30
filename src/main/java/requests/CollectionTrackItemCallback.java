/*
 * Keeps a collection, a track position and a callback, and on accept asks the service for that
 * track. The collection's fields are read only at accept time.
 */
package requests;

import android.os.RemoteException;

import app.audio.service.IAudioService;
import app.audio.service.AudioCollectionTrackItemCallback;
import app.media.library.PlaylistInfo;
import app.service.connector.ServiceConsumer;

/**
 * Asks the audio service for the track at a position of a collection. The answer comes to the callback.
 */
public final class CollectionTrackItemCallback implements ServiceConsumer<IAudioService> {
    public final PlaylistInfo collection;
    public final int position;
    public final AudioCollectionTrackItemCallback callback;

    public CollectionTrackItemCallback(PlaylistInfo collection, int position, AudioCollectionTrackItemCallback callback) {
        this.collection = collection;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void accept(IAudioService service) throws RemoteException {
        // The collection's type and id identify it to the service, so a null collection throws
        // NullPointerException here, not at construction.
        service.queryTrackItem(collection.type, collection.collectionId, position, callback);
    }
}
