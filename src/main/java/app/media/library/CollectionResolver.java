/*
 * Loads the collections of one kind as a closable item cursor.
 */
package app.media.library;

import android.content.ContentResolver;

public interface CollectionResolver {
    ItemCursor<Document> loadCollections(ContentResolver contentResolver);
}
