/*
 * Declares the commands a player accepts, from pausing and playback modes to queue jumps,
 * positioning and state reports.
 */
package audio.engine;

public interface PlayerControls {
    void release();

    void setPaused(boolean paused);

    void setShuffle(boolean shuffle);

    void setRepeatMode(int mode);

    void skipToIndex(int index);

    void setPosition(PlaybackPosition playbackPosition);

    void updateState(int state, long position, boolean playing);
}
