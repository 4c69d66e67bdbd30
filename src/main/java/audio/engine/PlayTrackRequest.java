package audio.engine;

import com.galratec.musicplayer.audioservice.AudioServiceController;
import playlist.PlaylistInfo;

/**
 * Holds the arguments of one play request, to be used when the service callback arrives.
 */
public final class PlayTrackRequest implements AudioServiceController.AudioServiceCallback {
    public final PlaylistInfo track;
    public final boolean autoPlay;
    public final PlaybackController controller;
    public final int index;
    public final boolean fade;
    public final PlaybackController.ControllerCallback callback;

    public PlayTrackRequest(final PlaylistInfo track,
                            final boolean autoPlay,
                            final PlaybackController controller,
                            final int index,
                            final boolean fade,
                            final PlaybackController.ControllerCallback callback) {
        this.track = track;
        this.autoPlay = autoPlay;
        this.controller = controller;
        this.index = index;
        this.fade = fade;
        // Stored as a ControllerCallback, so the passed TrackLoadCallback must be assignable to
        // it.
        this.callback = callback;
    }
}
