/*
 * Binder receiver for per-track item callbacks that moves each call onto the ServiceContext
 * handler. Item metadata goes to a BitmapTask and a plain item notice goes to a TrackItemNotifier,
 * and both deliver to the same TrackItemListener.
 */
package app.audio.listener;

import app.audio.aidl.CollectionTrackItemCallback.CollectionTrackItemCallbackStub;
import app.audio.callback.TrackItemListener;
import app.media.library.ItemData;
import app.media.library.PlaylistInfo;
import app.audio.tasks.BitmapTask;

public final class TrackItemStub extends CollectionTrackItemCallbackStub {
    public final ServiceContext service;
    public final TrackItemListener callback;

    public TrackItemStub(ServiceContext service, TrackItemListener callback) {
        this.service = service;
        this.callback = callback;
        attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackItemCallback");
    }

    @Override
    public void onTrackItemMetadata(PlaylistInfo trackInfo, int index, ItemData itemData) {
        // The BitmapTask receives the listener, track info, index and item data unchanged, with
        // the trailing 1 the same on every call.
        service.handler.post(new BitmapTask(callback, trackInfo, index, itemData, 1));
    }

    @Override
    public void onTrackItem(PlaylistInfo trackInfo, int index) {
        service.handler.post(new TrackItemNotifier(callback, trackInfo, index));
    }
}
