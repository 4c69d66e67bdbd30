/*
 * Opens the results lazily under the object's lock. The first getResults call while running calls
 * open, keeps the cursor and registers its close as the session stream, and later calls return
 * that same cursor.
 */
package app.ui.search;

import android.os.Handler;

import app.media.library.ItemCursor;
import app.media.library.ItemData;

/**
 * A search whose results are opened once, on a worker thread, and kept until the session is
 * stopped; answers are posted to {@link #handler}.
 */
public abstract class SearchTask extends SearchSession {
    public final Handler handler;
    public ItemCursor<ItemData> results;

    public SearchTask(Handler handler) {
        this.handler = handler;
    }

    /** The results, opened on first use; null once the search was stopped or found nothing. */
    public final synchronized ItemCursor<ItemData> getResults() {
        // A null from open leaves results null, so the next call tries open again.
        if (results == null && running) {
            ItemCursor<ItemData> cursor = open();
            if (cursor != null) {
                results = cursor;
                stream = cursor::close;
            }
        }
        // Once running is false the caller gets null, even though results may still hold the
        // cursor that was opened.
        return running ? results : null;
    }

    public abstract ItemCursor<ItemData> open();
}
