package app.audio.aidl;

import app.audio.service.IAudioServiceCollectionMetadataCountCallback;

/**
 * Client side of IAudioServiceCollectionMetadataCountCallback.
 */
public final class CollectionMetadataCountCallback {
    private CollectionMetadataCountCallback() {
    }

    public abstract static class CollectionMetadataCountCallbackStub extends IAudioServiceCollectionMetadataCountCallback.Stub {
        public abstract void onCollectionCount(int collectionType, int count);

        @Override
        public final void onMetadataCount(int type, int count) {
            onCollectionCount(type, count);
        }
    }
}
