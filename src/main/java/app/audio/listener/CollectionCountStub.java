/*
 * Binder receiver for collection count callbacks. Each onCollectionCount wraps its arguments in a
 * CollectionCountNotifier and posts it to the held ServiceContext's handler, so the
 * PlaylistNotifyTask is updated on that handler's thread rather than the calling thread.
 */
package app.audio.listener;

import app.audio.aidl.CollectionMetadataCountCallback.CollectionMetadataCountCallbackStub;
import app.audio.tasks.PlaylistNotifyTask;
import app.checks.Checks;

public final class CollectionCountStub extends CollectionMetadataCountCallbackStub {
    public final ServiceContext service;
    public final PlaylistNotifyTask callback;

    public CollectionCountStub(ServiceContext service, PlaylistNotifyTask callback) {
        this.service = service;
        this.callback = callback;
        // Registering this descriptor lets a same-process queryLocalInterface lookup return this
        // object directly.
        attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioServiceCollectionMetadataCountCallback");
    }

    @Override
    public void onCollectionCount(int collectionType, int count) {
        Checks.checkIntParam("collectionType", collectionType);
        service.handler.post(new CollectionCountNotifier(callback, collectionType, count));
    }
}
