package app.audio.callback;

import app.media.library.Document;

/**
 * Client-side answer to a collection query: the collection at a position, or none there.
 */
public interface CollectionItemListener {
    void onItem(int collectionType, int position);

    void onItemMetadata(int collectionType, int position, Document document);
}
