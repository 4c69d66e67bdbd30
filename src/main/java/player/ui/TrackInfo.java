/*
 * An immutable value set once in the constructor; nothing checks its fields, so strings and
 * artwork may be null as passed.
 */
package player.ui;

import android.graphics.Bitmap;

/** What the player shows of the loaded track: title, artist, artwork and duration (ms). */
public final class TrackInfo {
    public final String title;
    public final String artist;
    public final Bitmap artwork;
    public final long duration;

    public TrackInfo(String title, String artist, Bitmap artwork, long duration) {
        this.title = title;
        this.artist = artist;
        this.artwork = artwork;
        this.duration = duration;
    }
}
