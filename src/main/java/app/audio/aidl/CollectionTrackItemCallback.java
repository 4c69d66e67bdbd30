package app.audio.aidl;

import app.audio.service.AudioCollectionTrackItemCallback;
import app.media.library.ItemData;
import app.media.library.PlaylistInfo;

/**
 * Client side of AudioCollectionTrackItemCallback. On the wire a found track is (collection type,
 * collection id, position, item id, media id, title, artist, album id); a missing one is (type,
 * collection id, position).
 */
public final class CollectionTrackItemCallback {
    private CollectionTrackItemCallback() {
    }

    public abstract static class CollectionTrackItemCallbackStub extends AudioCollectionTrackItemCallback.Stub {
        public abstract void onTrackItemMetadata(PlaylistInfo trackInfo, int index, ItemData itemData);

        public abstract void onTrackItem(PlaylistInfo trackInfo, int index);

        @Override
        public final void notifyTrackItemAdded(int type, long collectionId, int position, long id, long mediaId,
                                               String title, String artist, long albumId) {
            onTrackItemMetadata(new PlaylistInfo(type, collectionId), position, new ItemData(id, mediaId, title, artist, albumId));
        }

        @Override
        public final void notifyTrackItemRemoved(int type, long collectionId, int position) {
            onTrackItem(new PlaylistInfo(type, collectionId), position);
        }
    }
}
