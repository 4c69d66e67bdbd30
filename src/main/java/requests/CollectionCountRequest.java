/*
 * Captures a collection type and a callback so the count query can run once the audio service is
 * bound; accept is the only point that touches the binder.
 */
package requests;

import android.os.RemoteException;

import app.audio.service.IAudioService;
import app.audio.service.IAudioServiceCollectionMetadataCountCallback;
import app.service.connector.ServiceConsumer;

/**
 * Asks the audio service how many collections of a type there are. The answer comes to the callback.
 */
public final class CollectionCountRequest implements ServiceConsumer<IAudioService> {
    public final int collectionType;
    public final IAudioServiceCollectionMetadataCountCallback callback;

    public CollectionCountRequest(int collectionType, IAudioServiceCollectionMetadataCountCallback callback) {
        this.collectionType = collectionType;
        this.callback = callback;
    }

    @Override
    public void accept(IAudioService service) throws RemoteException {
        // Throws RemoteException if the service process has died; the count is never returned
        // here, only delivered to the callback.
        service.queryMetadataCount(collectionType, callback);
    }
}
