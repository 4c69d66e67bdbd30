/*
 * Gets the row count on the binder thread and posts it to the source's handler, so the adapter is
 * only touched on that handler's thread.
 */
package content;

import app.saving.ProgressListener;

import work.ContentCountTask;

/**
 * Receives the number of saved-file rows and hands it to the list on the client's handler.
 */
public final class ContentCountStub extends ProgressListener.Stub {
    public final ContentDataSource source;
    public final ContentCountTask callback;

    public ContentCountStub(ContentDataSource source, ContentCountTask callback) {
        this.source = source;
        this.callback = callback;
        // Attaching the interface lets a caller in the same process get this object directly
        // rather than a proxy.
        attachInterface(this, "com.galratec.iservice.isavingservice.ISavingServiceItemsCountCallback");
    }

    @Override
    public void onItemsCountChanged(int total) {
        source.handler.post(() -> callback.adapter.updateItemCount(total));
    }
}
