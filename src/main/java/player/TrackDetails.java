package player;

import android.graphics.Bitmap;

/** What the player shows of a track: title, artist, duration (ms) and artwork (null if none). */
public final class TrackDetails {
    public final String title;
    public final String artist;
    public final long duration;
    public final Bitmap artwork;

    public TrackDetails(String title, String artist, long duration, Bitmap artwork) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.artwork = artwork;
    }
}
