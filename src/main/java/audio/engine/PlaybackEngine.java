/*
 * Adds seeking, stopping and attaching a PlaybackState2 handle to an AudioWorker.
 */
package audio.engine;

public interface PlaybackEngine extends AudioWorker {
    void attachHandle(PlaybackState2 handle);

    void seekTo(long position);

    void stop();
}
