package app.audio.listener;

import app.audio.callback.TrackItemListener;
import app.audio.model.PlaylistInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that delivers one track item to the listener on the handler thread.
 */
public final class TrackItemNotifier implements Runnable {

    public final TrackItemListener callback;
    public final PlaylistInfo trackInfo;
    public final int index;

    public TrackItemNotifier(TrackItemListener callback, PlaylistInfo trackInfo, int index) {
        this.callback = callback;
        this.trackInfo = trackInfo;
        this.index = index;
    }

    @Override
    public final void run() {
        // Both the listener and the track info are null-checked before the listener is called.
        TrackItemListener trackItemListener = this.callback;
        Intrinsics.checkNotNullParameter(trackItemListener, "$cb");
        PlaylistInfo playlistInfo = this.trackInfo;
        Intrinsics.checkNotNullParameter(playlistInfo, "$tci");
        trackItemListener.onTrackItem(playlistInfo, this.index);
    }
}
