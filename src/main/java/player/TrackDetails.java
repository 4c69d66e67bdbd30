/*
 * An immutable value carrying one track's display data with the track itself. ResultTask reads it
 * to fill the player bar and to build the ResolvedTrack for the lower bar's menu.
 */
package player;

import android.graphics.Bitmap;

/** What the player shows of a track: title, artist, duration (ms) and artwork (null if none), and the track. */
public final class TrackDetails {
    public final audio.engine.MediaTrack track;
    public final String title;
    public final String artist;
    public final long duration;
    public final Bitmap artwork;

    public TrackDetails(audio.engine.MediaTrack track, String title, String artist, long duration, Bitmap artwork) {
        this.track = track;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.artwork = artwork;
    }
}
