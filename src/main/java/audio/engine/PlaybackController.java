/*
 * Holds the audio service controller and a ShuffledIntPool. The pool starts as ShuffledIntPool(0,
 * null) and can be replaced because the field is not final.
 */
package audio.engine;

import com.galratec.musicplayer.audioservice.AudioServiceController;

public final class PlaybackController {
    public interface ControllerCallback {
        void onTrackLoaded(final MediaTrack track);

        void onFinished();
    }

    public ShuffledIntPool pool;

    public final AudioServiceController service;

    public PlaybackController(final AudioServiceController service) {
        this.service = service;
        pool = new ShuffledIntPool(0, null);
    }
}
