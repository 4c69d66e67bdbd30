package audio.engine;

import app.checks.Checks;

/**
 * This records the latest state in fields and then forwards each call unchanged to delegate.
 */
public final class DelegatingPlaybackListener implements PlayerControls {
    public final PlayerControls delegate;
    public int mode;
    public boolean playing;
    public long position;
    public boolean ready;
    public PlaybackPosition track;
    public int trackIndex;

    public DelegatingPlaybackListener(PlayerControls wrapped) {
        this.delegate = wrapped;
        // Repeat mode starts at 4 until setRepeatMode is called.
        this.mode = 4;
    }

    @Override
    public final void setPosition(PlaybackPosition position) {
        this.track = position;
        this.delegate.setPosition(position);
    }

    @Override
    public final void updateState(int position, long id, boolean isPlaying) {
        this.position = id;
        this.trackIndex = position;
        this.delegate.updateState(position, id, isPlaying);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final void skipToIndex(int index) {
        this.delegate.skipToIndex(index);
    }

    @Override
    public final void setRepeatMode(int mode) {
        // The mode is validated before it is stored, so an invalid mode leaves both this object
        // and delegate unchanged.
        Checks.checkIntParam("mode", mode);
        this.mode = mode;
        this.delegate.setRepeatMode(mode);
    }

    @Override
    public final void setPaused(boolean paused) {
        // The paused flag is stored in ready, and the shuffle flag is stored in playing.
        this.ready = paused;
        this.delegate.setPaused(paused);
    }

    @Override
    public final void setShuffle(boolean shuffle) {
        this.playing = shuffle;
        this.delegate.setShuffle(shuffle);
    }
}
