package audio.engine;

/**
 * Callbacks from the playback engine; several of them are delivered through the Runnable tasks in
 * this package.
 */
public interface PlaybackListener {
    void onTrackProgress(final int state,
                         final long duration,
                         final boolean playing);

    void onStop();

    void onState(int state);

    void onWorkerReady(AudioWorker worker, boolean status, PlaybackState2 state, int sStart);

    void onTrackChanged(final PlaybackPosition track);
}
