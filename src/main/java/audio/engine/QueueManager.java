/*
 * Starts queue loads on the audio service player's executor through a PlaybackController built
 * from the service. Results reach the caller's listener through a QueueCallbackAdapter, which
 * posts them onto the command dispatcher. Also reads the saved play mode from the shared
 * preferences store.
 */
package audio.engine;

import com.google.android.gms.internal.ads.SerialExecutor;
import com.galratec.musicplayer.audioservice.AudioServiceController;
import dispatch.CommandDispatcher;
import app.media.library.PlaylistInfo;
import loaders.LoadTrackTask;

public final class QueueManager {
    public final CommandDispatcher source;
    public final PreferencesStore preferences;
    public final DelegatingPlaybackListener clock;
    public final PlaybackController queue;

    public QueueManager(CommandDispatcher commandDispatcher, AudioServiceController service, PreferencesStore preferencesStore, DelegatingPlaybackListener clock) {
        this.source = commandDispatcher;
        this.preferences = preferencesStore;
        this.clock = clock;
        this.queue = new PlaybackController(service);
    }

    public final int getPlayMode() {
        // An absent key reads as 0.
        int i = this.preferences.preferences.getInt("KEY_PLAY_MODE", 0);
        // Stored 1, 2, 3 and 5 return themselves; stored 4, 0 or 9 all return 4.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Any value other than 1..5, including the default 0, maps to mode 4.
                    return i != 5 ? 4 : 5;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    public final void loadQueue(PlaylistInfo playlistInfo, int position, boolean wrapAround, boolean shuffle, kotlin.jvm.functions.Function1<MediaTrack, kotlin.Unit> onResult) {
        // With no playlist the callback gets null at once, and nothing is queued.
        if (playlistInfo == null) {
            onResult.invoke(null);
            return;
        }
        QueueCallbackAdapter callback = new QueueCallbackAdapter(this, onResult);

        PlaybackController controller = this.queue;

        // The request bundles the playlist, shuffle flag, controller, start position, wrap flag
        // and adapter, so the result comes back through the adapter.
        PlayTrackRequest request = new PlayTrackRequest(playlistInfo, shuffle, controller, position, wrapAround, callback);
        AudioServiceController service = controller.service;
        // The load is posted to the service player's executor, which is cast to SerialExecutor, so
        // onResult fires later and not within this call.
        LoadTrackTask loadTrackTask = new LoadTrackTask(1, request, service);
        ((SerialExecutor) service.playerRef.executor).post(loadTrackTask);
    }
}
