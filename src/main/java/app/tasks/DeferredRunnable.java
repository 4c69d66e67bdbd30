/*
 * A Runnable that re-marks a handle on a MediaItemAdapter. It first checks that the adapter still
 * lists the handle as pending, so a handle that was cleared in the meantime is left alone.
 */
package app.tasks;

import app.dialog.WeakIdMap;
import app.library.ui.MediaItemAdapter;

/**
 * Posted when a row is detached while its rebind is pending (kind 2): the handle is marked again
 * if it is still pending, so the request is not lost with the row.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final MediaItemAdapter adapter;
    public final WeakIdMap.Handle<?> handle;

    public DeferredRunnable(int kind, MediaItemAdapter adapter, WeakIdMap.Handle<?> handle) {
        this.kind = kind;
        this.adapter = adapter;
        this.handle = handle;
    }

    @Override
    public void run() {
        if (adapter.pendingHandles.containsKey(handle)) adapter.markPending(handle);
    }
}
