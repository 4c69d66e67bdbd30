package app.audio.aidl;

import app.audio.service.IAudioServiceCollectionMetadataItemCallback;
import app.media.library.Document;
import app.media.library.PlaylistInfo;

/**
 * Client side of IAudioServiceCollectionMetadataItemCallback: rebuilds the Document of a found
 * collection, or reports an empty position.
 */
public final class CollectionMetadataItemCallback {
    private CollectionMetadataItemCallback() {
    }

    public abstract static class CollectionMetadataItemCallbackStub extends IAudioServiceCollectionMetadataItemCallback.Stub {
        public abstract void onItemMetadata(int collectionType, int index, Document data);

        public abstract void onItem(int collectionType, int index);

        @Override
        public final void onMetadataItemChanged(int type, int position) {
            onItem(type, position);
        }

        @Override
        public final void onMetadataItem(int type, int position, int itemType, long id, String name) {
            onItemMetadata(type, position, new Document(new PlaylistInfo(itemType, id), name));
        }
    }
}
