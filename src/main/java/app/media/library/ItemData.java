/*
 * Describes one song row: row id, media id, title, artist and album id, with trackId mirroring the
 * media id. Title and artist must not be null, which is why SongCursor replaces missing values
 * with empty strings.
 */
package app.media.library;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

public final class ItemData {
    public final long id;
    public final long mediaId;
    public final long trackId;
    public final String title;
    public final String artist;
    public final long albumId;

    public ItemData(long id, long mediaId, String title, String artist, long albumId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.id = id;
        this.mediaId = mediaId;
        this.trackId = mediaId;
        this.title = title;
        this.artist = artist;
        this.albumId = albumId;
    }

    /**
     * Compares every field except trackId, which always equals mediaId; a null other gives false.
     */
    public final boolean isSameSong(ItemData other) {
        return other != null && this.id == other.id && this.mediaId == other.mediaId && this.albumId == other.albumId && TextUtils.equals(this.artist, other.artist) && TextUtils.equals(this.title, other.title);
    }
}
