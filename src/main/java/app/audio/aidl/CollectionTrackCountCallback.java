package app.audio.aidl;

import app.audio.service.IAudioServiceCollectionTrackCountCallback;
import app.media.library.PlaylistInfo;

/**
 * Client side of IAudioServiceCollectionTrackCountCallback.
 */
public final class CollectionTrackCountCallback {
    private CollectionTrackCountCallback() {
    }

    public abstract static class CollectionTrackCountCallbackStub extends IAudioServiceCollectionTrackCountCallback.Stub {
        public abstract void onTrackCount(PlaylistInfo trackInfo, int count);

        @Override
        public final void onTrackCount(int type, long id, int count) {
            onTrackCount(new PlaylistInfo(type, id), count);
        }
    }
}
