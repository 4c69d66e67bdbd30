/*
 * Builds the MediaStore queries that list a collection's songs and wraps their results as
 * SongCursors. Each projection is ordered the way SongCursor reads it. Media-table queries name
 * _id twice, so row id and media id match. The playlist query reads member rows, whose audio_id
 * column gives the media id. The collectionId of the PlaylistInfo argument selects the album,
 * artist, genre or playlist, and the all-songs query ignores it.
 */
package app.media.library;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

public final class SongQueries {
    public static final BaseSongResolver allSongs;
    public static final BaseSongResolver playlistSongs;
    public static final BaseSongResolver albumSongs;
    public static final BaseSongResolver artistSongs;
    public static final BaseSongResolver genreSongs;

    public static abstract class BaseSongResolver implements SongResolver {
        public final String[] projection;

        public BaseSongResolver(String[] projection) {
            this.projection = projection;
        }

        @Override
        public final ItemCursor<ItemData> loadSongs(ContentResolver contentResolver, PlaylistInfo playlistInfo) {
            ItemCursor songCursor;
            // A null Cursor is logged with a stack trace and null is returned; otherwise the
            // caller must close the SongCursor to release the query.
            Cursor cursor = querySongs(contentResolver, playlistInfo);
            if (cursor != null) {
                String[] columns = this.projection;
                Intrinsics.checkNotNullParameter(columns, "projection");
                songCursor = new SongCursor(cursor, columns);
            } else {
                Log.w("Resolver", "no cursor", new Exception());
                songCursor = null;
            }
            return songCursor;
        }

        public abstract Cursor querySongs(ContentResolver contentResolver, PlaylistInfo playlistInfo);
    }

    static {
        allSongs = new BaseSongResolver(new String[]{"_id", "_id", "title", "artist", "album_id"}) {
            @Override
            public final Cursor querySongs(ContentResolver contentResolver, PlaylistInfo playlistInfo) {
                return contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "title_key");
            }
        };
        playlistSongs = new BaseSongResolver(new String[]{"_id", "audio_id", "title", "artist", "album_id"}) {
            @Override
            public final Cursor querySongs(ContentResolver contentResolver, PlaylistInfo playlistInfo) {
                // Sorting by play_order keeps the songs in the playlist's own sequence rather than
                // by title.
                return contentResolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistInfo.collectionId), this.projection, null, null, "play_order");
            }
        };
        albumSongs = new BaseSongResolver(new String[]{"_id", "_id", "title", "artist", "album_id"}) {
            @Override
            public final Cursor querySongs(ContentResolver contentResolver, PlaylistInfo playlistInfo) {
                // The id goes in as a selection argument, so album 42 becomes "album_id=?" with
                // the argument "42", and no value is spliced into the SQL text.
                return contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, this.projection, "album_id=?", new String[]{String.valueOf(playlistInfo.collectionId)}, "title_key");
            }
        };
        // The sixth column, artist_id, is requested but SongCursor reads only the first five
        // columns.
        artistSongs = new BaseSongResolver(new String[]{"_id", "_id", "title", "artist", "album_id", "artist_id"}) {
            @Override
            public final Cursor querySongs(ContentResolver contentResolver, PlaylistInfo playlistInfo) {
                return contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, this.projection, "artist_id=?", new String[]{String.valueOf(playlistInfo.collectionId)}, "title_key");
            }
        };
        genreSongs = new BaseSongResolver(new String[]{"_id", "_id", "title", "artist", "album_id"}) {
            @Override
            public final Cursor querySongs(ContentResolver contentResolver, PlaylistInfo playlistInfo) {
                // Genre songs come from the genre's own member URI rather than from a selection on
                // the media table.
                return contentResolver.query(MediaStore.Audio.Genres.Members.getContentUri("external", playlistInfo.collectionId), this.projection, null, null, "title_key");
            }
        };
    }
}
