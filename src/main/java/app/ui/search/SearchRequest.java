/*
 * A Runnable for one result position: on its own thread it asks the loader for the results and
 * reads the item at that position, then hands it back through a post to the loader's handler.
 */
package app.ui.search;

import app.functional.Function1;
import app.media.library.ItemCursor;
import app.media.library.ItemData;

/**
 * Loads one search result on the worker and hands it (null when missing) to the receiver on the
 * loader's handler.
 */
public final class SearchRequest implements Runnable {
    public final SearchTask loader;
    public final int position;
    public final Function1 receiver;

    public SearchRequest(SearchTask loader, int position, Function1 receiver) {
        this.loader = loader;
        this.position = position;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ItemData item = null;
        try {
            ItemCursor<ItemData> results = loader.getResults();
            // An out-of-range position, a stopped search and any failure while reading all leave
            // item null, and the receiver is still called.
            if (results != null && position < results.getCount()) item = results.getItem(position);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The value is copied into an effectively final local so that the posted lambda can
        // capture it.
        ItemData result = item;
        loader.handler.post(() -> receiver.invoke(result));
    }
}
