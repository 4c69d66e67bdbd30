/*
 * A song search over MediaStore by title. open runs one query for titles that contain the search
 * text, sorted by title_key, and wraps the cursor as a SongCursor with the same projection. A null
 * cursor from the resolver gives null, which leaves SearchTask with no results.
 */
package app.ui.search;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.google.android.gms.internal.ads.TaskQueue;

import app.media.library.ItemCursor;
import app.media.library.ItemData;
import app.media.library.SongCursor;

/**
 * Songs whose title contains the search text, from MediaStore; the queries run on the worker
 * {@link #queue}, the answers come back on the handler.
 */
public final class SearchLoader extends SearchTask {
    /** Same column order as SongQueries: id, media id, title, artist, album id. */
    public static final String[] PROJECTION = {"_id", "_id", "title", "artist", "album_id"};

    public final Context context;
    public final TaskQueue queue;
    public final String searchText;

    public SearchLoader(Activity activity, TaskQueue queue, Handler handler, String searchText) {
        super(handler);
        // Keeps the application context, so the loader does not hold the activity.
        this.context = activity.getApplicationContext();
        this.queue = queue;
        this.searchText = searchText;
    }

    @Override
    public ItemCursor<ItemData> open() {
        // Backslash, percent and underscore are escaped so they match literally, with the
        // backslash handled first so the escapes added afterwards are not doubled. Example:
        // "50%_off" becomes "%50\%\_off%".
        String like = "%" + searchText.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                "title LIKE ? ESCAPE '\\'", new String[]{like}, "title_key");
        return cursor != null ? new SongCursor(cursor, PROJECTION) : null;
    }
}
