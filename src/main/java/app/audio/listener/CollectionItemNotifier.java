/*
 * Runnable posted by CollectionMetadataItemStub.onItem that delivers one collection item index to
 * a CollectionItemListener on the handler's thread.
 */
package app.audio.listener;

import app.audio.callback.CollectionItemListener;
import app.checks.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemNotifier implements Runnable {

    public final CollectionItemListener callback;
    public final int collectionType;
    public final int index;

    public CollectionItemNotifier(CollectionItemListener callback, int collectionType, int index) {
        this.callback = callback;
        this.collectionType = collectionType;
        this.index = index;
    }

    @Override
    public final void run() {
        CollectionItemListener collectionItemListener = this.callback;
        Intrinsics.checkNotNullParameter(collectionItemListener, "$cb");
        int collectionType = this.collectionType;
        Checks.checkIntParam("$collectionType", collectionType);
        // Values pass through unchanged: a post for collection type 2 and index 7 ends as
        // onItem(2, 7).
        collectionItemListener.onItem(collectionType, this.index);
    }
}
