package audio.engine;

public final class PlaybackState2 {
    /**
     * A cancelled flag paired with the controls the request reports to.
     */
    public boolean cancelled;
    public boolean playing;
    public final PlayerControls listener;

    public PlaybackState2(final PlayerControls playerListener) {
        super();
        this.listener = playerListener;
    }
}
