/*
 * Routes PlaybackListener events. Progress, state and track changes are forwarded to the
 * DelegatingPlaybackListener, onStop is ignored, and onWorkerReady decides whether the
 * PlayerController should skip.
 */
package callbacks;

import audio.engine.AudioWorker;
import audio.engine.DelegatingPlaybackListener;
import audio.engine.PlaybackListener;
import audio.engine.PlaybackPosition;
import audio.engine.PlaybackState2;
import audio.engine.PlayerController;

/**
 * What the audio thread reports, applied on the main thread: progress and the track go to the
 * controls; a worker that stopped while its handle still wanted to play has reached the end of
 * the track, so the controller moves on.
 */
public final class PlayerCallbackAdapter implements PlaybackListener {
    public final PlayerController controller;
    public final DelegatingPlaybackListener controls;

    public PlayerCallbackAdapter(PlayerController controller, DelegatingPlaybackListener controls) {
        this.controller = controller;
        this.controls = controls;
    }

    @Override
    public void onTrackProgress(int index, long position, boolean stale) {
        controls.updateState(index, position, stale);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onState(int state) {
        // The int passed to onState is used as the index to skip to.
        controls.skipToIndex(state);
    }

    @Override
    public void onWorkerReady(AudioWorker worker, boolean playing, PlaybackState2 state, int listenerState) {
        PlayerController c = controller;
        // A skip happens only when the worker is not playing, the state is the controller's
        // current handle, the worker is the controller's current engine, and the handle still
        // wants to play. A report from an older worker or handle, or a null state, is ignored.
        if (playing || state == null || state != c.handle || worker != c.engineState.engine || !state.playing) {
            return;
        }
        c.skip(state, false, false, false);
    }

    @Override
    public void onTrackChanged(PlaybackPosition track) {
        controls.setPosition(track);
    }
}
