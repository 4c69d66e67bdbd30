/*
 * Carries a collection and a callback until the connector hands over the bound audio service, then
 * asks for that collection's track count by type and id.
 */
package requests;

import android.os.RemoteException;

import app.audio.service.IAudioService;
import app.audio.service.IAudioServiceCollectionTrackCountCallback;
import app.media.library.PlaylistInfo;
import app.service.connector.ServiceConsumer;

/**
 * Asks the audio service how many tracks a collection has. The answer comes to the callback.
 */
public final class TrackCountRequest implements ServiceConsumer<IAudioService> {
    public final PlaylistInfo collection;
    public final IAudioServiceCollectionTrackCountCallback callback;

    public TrackCountRequest(PlaylistInfo collection, IAudioServiceCollectionTrackCountCallback callback) {
        this.collection = collection;
        this.callback = callback;
    }

    @Override
    public void accept(IAudioService service) throws RemoteException {
        // The count is delivered only through the callback; a RemoteException from a dead service
        // goes up to accept's caller.
        service.queryTrackCount(collection.type, collection.collectionId, callback);
    }
}
