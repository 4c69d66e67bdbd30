/*
 * Callbacks the playback side reports to: progress for each track index, stop, state codes, a
 * ready worker, and track changes.
 */
package audio.engine;

public interface PlaybackListener {
    void onTrackProgress(final int index,
                         final long positionMs,
                         final boolean stale);

    void onStop();

    void onState(int state);

    void onWorkerReady(AudioWorker worker, boolean playing, PlaybackState2 state, int listenerState);

    void onTrackChanged(final PlaybackPosition track);
}
