/*
 * Loads the songs of one collection as a closable item cursor.
 */
package app.media.library;

import android.content.ContentResolver;

public interface SongResolver {
    ItemCursor<ItemData> loadSongs(ContentResolver contentResolver, PlaylistInfo playlistInfo);
}
