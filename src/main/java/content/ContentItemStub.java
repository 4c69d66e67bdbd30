/*
 * Rebuilds a SavedFile from the flat fields that arrive on the binder thread. It then posts either
 * the loaded row or the missing index to the source's handler, so the callback runs on that
 * handler's thread.
 */
package content;

import android.net.Uri;

import app.saving.ResultCallback;
import app.savedfiles.SavedFile;

import events.DataCallback;

/**
 * Receives one saved-file row, or its absence, and hands it to the list on the client's handler.
 */
public final class ContentItemStub extends ResultCallback.Stub {
    public final ContentDataSource source;
    public final DataCallback callback;

    public ContentItemStub(ContentDataSource source, DataCallback callback) {
        this.source = source;
        this.callback = callback;
        attachInterface(this, "com.galratec.iservice.isavingservice.ISavingServiceItemCallback");
    }

    @Override
    public void onItemChanged(int index, long id, int state, String data, int type, boolean completed, String uri) {
        // The SavedFile is built here, before posting, and a null URI string stays null instead of
        // being parsed.
        SavedFile file = new SavedFile(id, state, data, type, completed, uri == null ? null : Uri.parse(uri));
        source.handler.post(() -> callback.onItemLoaded(index, file));
    }

    @Override
    public void onItemRemoved(int index) {
        // Only the index is passed on, so the list can mark that position as having no row.
        source.handler.post(() -> callback.onItemMissing(index));
    }
}
