/*
 * Binder receiver for per-item collection callbacks. Each callback checks the collection type and
 * then posts a Runnable to the ServiceContext handler: onItemMetadata posts a
 * CollectionMetadataNotifier and onItem posts a CollectionItemNotifier. The listener therefore
 * runs on the handler's thread, in the order the posts were made.
 */
package app.audio.listener;

import app.audio.aidl.CollectionMetadataItemCallback.CollectionMetadataItemCallbackStub;
import app.audio.callback.CollectionItemListener;
import app.media.library.Document;
import app.checks.Checks;

public final class CollectionMetadataItemStub extends CollectionMetadataItemCallbackStub {

    public final ServiceContext service;

    public final CollectionItemListener callback;

    public CollectionMetadataItemStub(ServiceContext serviceContext, CollectionItemListener listener) {
        service = serviceContext;
        callback = listener;
        // Binder resolves this stub locally under this descriptor, which has to match the
        // interface name the service side uses.
        attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioServiceCollectionMetadataItemCallback");
    }

    @Override
    public void onItemMetadata(int collectionType, int trackIndex, Document data) {
        Checks.checkIntParam("collectionType", collectionType);
        service.handler.post(new CollectionMetadataNotifier(callback, collectionType, trackIndex, data));
    }

    @Override
    public void onItem(int collectionType, int trackIndex) {
        Checks.checkIntParam("collectionType", collectionType);
        service.handler.post(new CollectionItemNotifier(callback, collectionType, trackIndex));
    }
}
