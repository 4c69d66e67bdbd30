/*
 * Binder receiver for track count callbacks. Each onTrackCount is wrapped in a TrackCountNotifier
 * and posted to the ServiceContext handler, so the adapter update runs on that thread.
 */
package app.audio.listener;

import app.audio.aidl.CollectionTrackCountCallback.CollectionTrackCountCallbackStub;
import app.media.library.PlaylistInfo;
import app.thumbnail.AdapterRef;

public final class TrackCountStub extends CollectionTrackCountCallbackStub {
    public final ServiceContext service;
    public final AdapterRef holder;

    public TrackCountStub(ServiceContext serviceContext, AdapterRef adapterRef) {
        this.service = serviceContext;
        this.holder = adapterRef;
        attachInterface(this, "com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackCountCallback");
    }

    @Override
    public void onTrackCount(PlaylistInfo trackInfo, int index) {
        // Nothing is checked here; the null checks run later, when the notifier runs.
        service.handler.post(new TrackCountNotifier(holder, trackInfo, index));
    }
}
