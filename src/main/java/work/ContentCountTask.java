/*
 * Holds one final adapter reference set in the constructor and has no behaviour of its own.
 */
package work;

import app.thumbnail.ContentThumbnailAdapter;

/**
 * The saved-files list that a row count is for.
 */
public final class ContentCountTask {
    public final ContentThumbnailAdapter adapter;

    public ContentCountTask(ContentThumbnailAdapter adapter) {
        this.adapter = adapter;
    }
}
