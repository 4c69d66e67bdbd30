package app.audio.listener;

import app.audio.model.PlaylistInfo;
import kotlin.jvm.internal.Intrinsics;
import app.thumbnail.AbstractThumbnailAdapter;
import app.thumbnail.AdapterRef;

/**
 * Runnable that updates the held adapter's item count on the handler thread.
 */
public final class TrackCountNotifier implements Runnable {
    public final AdapterRef holder;
    public final PlaylistInfo trackInfo;
    public final int index;

    public TrackCountNotifier(AdapterRef adapterRef, PlaylistInfo playlistInfo, int index) {
        this.holder = adapterRef;
        this.trackInfo = playlistInfo;
        this.index = index;
    }

    @Override
    public void run() {
        AdapterRef adapterRef = this.holder;
        Intrinsics.checkNotNullParameter(adapterRef, "$cb");
        Intrinsics.checkNotNullParameter(this.trackInfo, "$tci");
        AbstractThumbnailAdapter adapter = adapterRef.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The value passed as the new item count is the index argument received by onTrackCount.
        adapter.updateItemCount(this.index);
    }
}
