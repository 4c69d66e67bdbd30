/*
 * Wraps adapter.observeCount in a Runnable so the recount can be posted and run later, on whatever
 * thread runs it.
 */
package content;

import app.thumbnail.ContentThumbnailAdapter;

/**
 * Kind 2: the saved-files list changed, so it asks for the row count again.
 */
public final class ContentRunnable implements Runnable {
    public final int kind;
    public final ContentThumbnailAdapter adapter;

    public ContentRunnable(int kind, ContentThumbnailAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.observeCount();
    }
}
