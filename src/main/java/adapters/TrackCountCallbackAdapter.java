package adapters;

import app.audio.service.IAudioServiceCollectionTrackCountCallback;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * Carries a client's track-count callback through the controller's tasks.
 */
public final class TrackCountCallbackAdapter implements AudioServiceController.TrackCountCallback {
    public final IAudioServiceCollectionTrackCountCallback callback;

    public TrackCountCallbackAdapter(IAudioServiceCollectionTrackCountCallback callback) {
        this.callback = callback;
    }
}
