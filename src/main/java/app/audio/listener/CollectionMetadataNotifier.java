package app.audio.listener;

import app.audio.callback.CollectionItemListener;
import app.audio.model.Document;
import app.checks.Checks;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that delivers one item's metadata document to the listener on the handler thread.
 */
public final class CollectionMetadataNotifier implements Runnable {
    public final CollectionItemListener callback;
    public final int collectionType;
    public final int index;
    public final Document metadata;

    public CollectionMetadataNotifier(CollectionItemListener callback, int collectionType, int index, Document metadata) {
        this.callback = callback;
        this.collectionType = collectionType;
        this.index = index;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        // Both the listener and the metadata document are checked for null before the call, so a
        // null document from the remote side fails here rather than in listener code.
        CollectionItemListener collectionItemListener = this.callback;
        Intrinsics.checkNotNullParameter(collectionItemListener, "$cb");
        int collectionType = this.collectionType;
        Checks.checkIntParam("$collectionType", collectionType);
        Document document = this.metadata;
        Intrinsics.checkNotNullParameter(document, "$meta");
        collectionItemListener.onItemMetadata(collectionType, this.index, document);
    }
}
