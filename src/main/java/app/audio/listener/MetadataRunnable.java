/*
 * Posted by AudioServiceManager's stub for each onMessage callback. When run, it builds a
 * PayloadSendAction from id, extra and payload and passes it to owner.connector.forEachClient.
 */
package app.audio.listener;

import kotlin.jvm.internal.Intrinsics;

public final class MetadataRunnable implements Runnable {
    public final AudioServiceManager owner;
    public final int id;
    public final int extra;
    public final String payload;

    @Override
    public final void run() {
        AudioServiceManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null payload is forwarded as an empty string.
        owner.connector.forEachClient(new PayloadSendAction(this.id, this.extra, this.payload == null ? "" : this.payload));
    }

    public MetadataRunnable(AudioServiceManager owner, int id, int extra, String payload) {
        this.owner = owner;
        this.id = id;
        this.extra = extra;
        this.payload = payload;
    }
}
