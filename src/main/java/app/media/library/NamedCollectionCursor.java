/*
 * Adapts an Android Cursor to ItemCursor and turns each row into a Document tagged with this
 * collection type. It owns the Cursor and closes it when close is called.
 */
package app.media.library;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

public final class NamedCollectionCursor implements ItemCursor {
    public final int type;
    public final Cursor cursor;
    public final String[] columns;

    public NamedCollectionCursor(int type, Cursor cursor, String[] columns) {
        this.type = type;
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
        // moveToPosition fails for a position below 0 or at or past getCount, so such a position
        // gives null rather than an exception.
        if (!cursor.moveToPosition(position)) {
            return null;
        }
        String[] columns = this.columns;
        // The column indexes are looked up on every call, and a projection that lacks either
        // column throws IllegalArgumentException.
        int idIndex = cursor.getColumnIndexOrThrow(columns[0]);
        int nameIndex = cursor.getColumnIndexOrThrow(columns[1]);
        int collectionType = this.type;
        long id = cursor.getLong(idIndex);
        PlaylistInfo playlistInfo = new PlaylistInfo(collectionType, id);
        String name = cursor.getString(nameIndex);
        // A null name in the row throws here, because Document requires a name.
        Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(idxName)");
        return new Document(playlistInfo, name);
    }
}
