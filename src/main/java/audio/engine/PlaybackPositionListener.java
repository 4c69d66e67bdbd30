package audio.engine;

import app.cache.AudioTrackState;
import app.cache.ProcessorEvents;

/** Keeps {@link AudioPlayer#progress} up to date with the number of written
 *  bytes and the playback head position of the track.
 */
public final class PlaybackPositionListener implements ProcessorEvents.ProcessorEventListener {
    public final AudioPlayer player;

    public PlaybackPositionListener(final AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onBytesDrained(final int bytesWritten) {
        // Called with the byte count just written; the head position is sampled at the same
        // moment.
        final AudioTrackState progress = player.progress;
        progress.writtenBytes += (long) bytesWritten;
        final int currentPos = progress.track.getPlaybackHeadPosition();
        // The head position is an int, so the change since the last call is added to a long total
        // rather than storing the head itself.
        final int elapsedFrames = currentPos - progress.lastHeadPosition;
        progress.lastHeadPosition = currentPos;
        progress.playedFrames += (long) elapsedFrames;
    }
}
