/*
 * Wraps the client's track-count callback in one object that implements both controller
 * interfaces, so the same value can be passed wherever the controller expects either a request or
 * a track-count callback.
 */
package app.service;

import app.audio.service.IAudioServiceCollectionTrackCountCallback;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * Carries a client's track-count callback through the controller's tasks (DeleteFallback kind 0
 * counts, SafTask answers).
 */
public final class CallbackAdapter implements AudioServiceController.AudioServiceRequest, AudioServiceController.TrackCountCallback {
    public final IAudioServiceCollectionTrackCountCallback callback;

    public CallbackAdapter(IAudioServiceCollectionTrackCountCallback callback) {
        this.callback = callback;
    }
}
