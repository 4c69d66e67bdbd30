/*
 * Stores a type, a position and a callback, and on accept forwards all three unchanged to
 * queryMetadataItem; nothing here checks the position against the count.
 */
package requests;

import android.os.RemoteException;

import app.audio.service.IAudioService;
import app.audio.service.IAudioServiceCollectionMetadataItemCallback;
import app.service.connector.ServiceConsumer;

/**
 * Asks the audio service for the collection at a position of a type. The answer comes to the callback.
 */
public final class CollectionMetadataRequest implements ServiceConsumer<IAudioService> {
    public final int collectionType;
    public final int position;
    public final IAudioServiceCollectionMetadataItemCallback callback;

    public CollectionMetadataRequest(int collectionType, int position, IAudioServiceCollectionMetadataItemCallback callback) {
        this.collectionType = collectionType;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void accept(IAudioService service) throws RemoteException {
        // A RemoteException from the binder passes up to the connector; the item arrives only
        // through the callback.
        service.queryMetadataItem(collectionType, position, callback);
    }
}
