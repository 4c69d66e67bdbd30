package audiotasks;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * The audio service's side of its controller: the controller reports collection changes through
 * it (PlaylistNotifyTask holds the service).
 */
public interface DefaultAudioServiceProvider extends AudioServiceController.AudioServiceProvider {
}
