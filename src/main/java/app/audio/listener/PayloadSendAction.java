/*
 * One-argument function that holds one item's metadata change and, when invoked with a
 * ServiceContext, delivers it to that context's listener through onMetadataChanged.
 */
package app.audio.listener;

import kotlin.Unit;
import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayloadSendAction extends Lambda implements Function1 {
    public final int collectionType;
    public final int index;
    public final String payload;

    public PayloadSendAction(int collectionType, int index, String payload) {
        super(1); /* Function argument count */
        this.collectionType = collectionType;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object arg) {
        ServiceContext serviceContext = (ServiceContext) arg;
        Intrinsics.checkNotNullParameter(serviceContext, "it");
        String json = this.payload;
        // payload must be non-null; a null string fails here, before the listener receives any of
        // the three values.
        Intrinsics.checkNotNullParameter(json, "payload");
        int collectionType = this.collectionType;
        int index = this.index;
        // Values pass as stored: an action built with (2, 5, json) produces onMetadataChanged(2,
        // 5, json).
        serviceContext.service.onMetadataChanged(collectionType, index, json);
        return Unit.INSTANCE;
    }
}
