/*
 * Adapts an Android Cursor of song rows to ItemCursor. For each position it builds an ItemData
 * from the first five projection columns, read in a fixed order: row id, media id, title, artist,
 * album id. It owns the Cursor and closes it when close is called.
 */
package app.media.library;

import android.database.Cursor;

public final class SongCursor implements ItemCursor {
    public final Cursor cursor;
    public final String[] columns;

    public SongCursor(Cursor cursor, String[] columns) {
        this.cursor = cursor;
        this.columns = columns;
    }

    @Override
    public final void close() {
        this.cursor.close();
    }

    @Override
    public final int getCount() {
        return this.cursor.getCount();
    }

    @Override
    public final Object getItem(int position) {
        Cursor cursor = this.cursor;
        // A position outside the cursor's rows gives null.
        if (!cursor.moveToPosition(position)) {
            return null;
        }
        String[] columns = this.columns;
        // Indexes are resolved by column name on every call, and any projection column that is
        // missing throws IllegalArgumentException.
        int idIndex = cursor.getColumnIndexOrThrow(columns[0]);
        int mediaIdIndex = cursor.getColumnIndexOrThrow(columns[1]);
        int titleIndex = cursor.getColumnIndexOrThrow(columns[2]);
        int artistIndex = cursor.getColumnIndexOrThrow(columns[3]);
        int albumIdIndex = cursor.getColumnIndexOrThrow(columns[4]);
        long id = cursor.getLong(idIndex);
        long mediaId = cursor.getLong(mediaIdIndex);
        String title = cursor.getString(titleIndex);
        // A missing title or artist becomes an empty string, because ItemData rejects null.
        if (title == null) {
            title = "";
        }
        String artist = cursor.getString(artistIndex);
        if (artist == null) {
            artist = "";
        }
        return new ItemData(id, mediaId, title, artist, cursor.getLong(albumIdIndex));
    }
}
