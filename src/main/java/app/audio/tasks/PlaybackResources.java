/*
 * Holds the resources of one playback (a ResourceHandle and two ItemCursors) and releases them
 * together through close.
 */
package app.audio.tasks;

import app.media.library.Document;
import app.media.library.ItemCursor;
import app.media.library.ItemData;
import app.media.library.PlaylistInfo;

public final class PlaybackResources {

    public ResourceHandle state;
    public ItemCursor<ItemData> itemCursor;
    public ItemCursor<Document> collectionCursor;

    /**
     * Closes each cursor on its own, printing any Throwable so one failed close does not prevent
     * the other, then clears all three fields. A second call finds only nulls and does nothing.
     */
    public final void close() {
        ItemCursor<ItemData> items = itemCursor;
        if (items != null) {
            try {
                items.close();
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        }
        this.itemCursor = null;
        ItemCursor<Document> collections = collectionCursor;
        if (collections != null) {
            try {
                collections.close();
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        }
        this.collectionCursor = null;
        this.state = null;
    }

    public static final class Placeholder {}

    /**
     * The int constructor creates its own PlaylistInfo from the given id and 0 and sets ownsHandle
     * to true. The other constructor wraps an existing PlaylistInfo and sets ownsHandle to false.
     */
    public static final class ResourceHandle {
        public final boolean ownsHandle;
        public final PlaylistInfo handle;

        public ResourceHandle(int handleId) {
            this.ownsHandle = true;
            this.handle = new PlaylistInfo(handleId, 0L);
        }
        public ResourceHandle(PlaylistInfo handle) {
            this.ownsHandle = false;
            this.handle = handle;
        }
    }
}
