// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks:
// serves the audio rows the app queries (songs, albums, artists, genres, playlists and their
// members) from the files it is given, with the inserts, updates and deletes the app makes.
// Register it for a test or the start command with
//   Robolectric.setupContentProvider(MediaStoreStandIn.class, "media")
// and feed it with addAudio(file, ...). Rows live in an in-memory SQLite database.
package app.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreStandIn extends ContentProvider {
    public static final String AUTHORITY = "media";
    public static final String UNKNOWN = "<unknown>";

    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ALBUM_ID = 4, ARTISTS = 5, ARTIST_ID = 6,
            GENRES = 7, GENRE_ID = 8, GENRE_MEMBERS = 9, PLAYLISTS = 10, PLAYLIST_ID = 11,
            PLAYLIST_MEMBERS = 12, PLAYLIST_MEMBER_ID = 13;

    // Tables, and the views a query of each URI reads (members joined with their audio rows).
    private static final String[] TABLES = {null, "audio", "audio", "albums", "albums", "artists", "artists",
            "genres", "genres", "genre_audio", "playlists", "playlists", "playlist_audio", "playlist_audio"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper helper;

    public MediaStoreStandIn() {
        String[] paths = {"audio/media", "audio/media/#", "audio/albums", "audio/albums/#", "audio/artists",
                "audio/artists/#", "audio/genres", "audio/genres/#", "audio/genres/#/members", "audio/playlists",
                "audio/playlists/#", "audio/playlists/#/members", "audio/playlists/#/members/#"};
        for (int i = 0; i < paths.length; i++) {
            matcher.addURI(AUTHORITY, "*/" + paths[i], i + 1);
        }
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " title TEXT, title_key TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER,"
                        + " duration INTEGER, _size INTEGER, mime_type TEXT, volume_name TEXT DEFAULT 'external_primary',"
                        + " relative_path TEXT, is_pending INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1, date_added INTEGER)");
                db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT, album_key TEXT, artist TEXT, album_art TEXT)");
                db.execSQL("CREATE TABLE artists (_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT, artist_key TEXT)");
                db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
                db.execSQL("CREATE TABLE genre_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, genre_id INTEGER, audio_id INTEGER)");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
                        + " volume_name TEXT DEFAULT 'external_primary', date_added INTEGER, date_modified INTEGER)");
                db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER,"
                        + " audio_id INTEGER, play_order INTEGER)");
                // Genre members show the audio row's own _id and have no audio_id column, unlike
                // MediaStore's Genres.Members, so a projection that names audio_id fails here.
                db.execSQL("CREATE VIEW genre_audio AS SELECT audio.*, genre_members.genre_id AS genre_id"
                        + " FROM genre_members JOIN audio ON audio._id = genre_members.audio_id");
                db.execSQL("CREATE VIEW playlist_audio AS SELECT playlist_members._id AS _id, playlist_members.audio_id AS audio_id,"
                        + " playlist_members.playlist_id AS playlist_id, playlist_members.play_order AS play_order,"
                        + " audio._data, audio._display_name, audio.title, audio.title_key, audio.artist, audio.artist_id,"
                        + " audio.album, audio.album_id, audio.duration, audio._size, audio.mime_type, audio.volume_name"
                        + " FROM playlist_members JOIN audio ON audio._id = playlist_members.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Adds an audio file, reading title, artist, album, genre and duration from its tags where it has them. */
    public long addAudio(File file) {
        String title = null, artist = null, album = null, genre = null;
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = length == null ? 0 : Long.parseLong(length);
        } catch (Throwable unreadable) {
            // No tags: the file name and <unknown> stand in.
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
        if (TextUtils.isEmpty(title)) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            title = dot > 0 ? name.substring(0, dot) : name;
        }
        return addAudio(file, title, artist, album, genre, duration);
    }

    /** Adds an audio file with the given tags (null artist or album: <unknown>; null genre: none). */
    public long addAudio(File file, String title, String artist, String album, String genre, long durationMs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        artist = TextUtils.isEmpty(artist) ? UNKNOWN : artist;
        album = TextUtils.isEmpty(album) ? UNKNOWN : album;
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("title", title);
        values.put("title_key", key(title));
        values.put("artist", artist);
        values.put("artist_id", findOrInsert(db, "artists", "artist", artist, "artist_key"));
        values.put("album", album);
        // Albums are matched by title alone, and their artist column is never set. Same-titled
        // albums by different artists therefore share one album_id here, whereas MediaStore keeps
        // them apart.
        values.put("album_id", findOrInsert(db, "albums", "album", album, "album_key"));
        values.put("duration", durationMs);
        values.put("_size", file.length());
        values.put("mime_type", mimeType(file.getName()));
        values.put("date_added", System.currentTimeMillis() / 1000);
        long id = db.insert("audio", null, values);
        if (!TextUtils.isEmpty(genre)) {
            ContentValues member = new ContentValues();
            member.put("genre_id", findOrInsert(db, "genres", "name", genre, null));
            member.put("audio_id", id);
            db.insert("genre_members", null, member);
        }
        notifyChange(Uri.parse("content://media/external/audio/media"));
        return id;
    }

    private static long findOrInsert(SQLiteDatabase db, String table, String column, String value, String keyColumn) {
        try (Cursor cursor = db.query(table, new String[]{"_id"}, column + "=?", new String[]{value}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(column, value);
        if (keyColumn != null) {
            values.put(keyColumn, key(value));
        }
        return db.insert(table, null, values);
    }

    /**
     * Keys here are only trimmed and lower-cased. MediaStore's keyFor also drops leading articles
     * and punctuation, so an order by a key column can differ from the device's.
     */
    private static String key(String name) {
        return name == null ? null : name.trim().toLowerCase(Locale.ROOT);
    }

    private static String mimeType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".wav")) return "audio/wav";
        if (lower.endsWith(".flac")) return "audio/flac";
        if (lower.endsWith(".m4a") || lower.endsWith(".mp4") || lower.endsWith(".aac")) return "audio/mp4";
        if (lower.endsWith(".ogg")) return "audio/ogg";
        return "audio/mpeg";
    }

    private int match(Uri uri) {
        int code = matcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    /** The row restriction a URI itself carries (an id, or the parent of a members list), as SQL with parameters. */
    private static String[] restriction(int code, Uri uri) {
        List<String> segments = uri.getPathSegments();
        switch (code) {
            case MEDIA_ID: case ALBUM_ID: case ARTIST_ID: case GENRE_ID: case PLAYLIST_ID:
                return new String[]{"_id=?", uri.getLastPathSegment()};
            case GENRE_MEMBERS:
                return new String[]{"genre_id=?", segments.get(3)};
            case PLAYLIST_MEMBERS:
                return new String[]{"playlist_id=?", segments.get(3)};
            case PLAYLIST_MEMBER_ID:
                return new String[]{"playlist_id=? AND _id=?", segments.get(3), segments.get(5)};
            default:
                return new String[]{null};
        }
    }

    private static String where(String[] restriction, String selection) {
        if (restriction[0] == null) return selection;
        return TextUtils.isEmpty(selection) ? restriction[0] : restriction[0] + " AND (" + selection + ")";
    }

    private static String[] args(String[] restriction, String[] selectionArgs) {
        String[] own = Arrays.copyOfRange(restriction, 1, restriction.length);
        if (selectionArgs == null || selectionArgs.length == 0) return own.length == 0 ? null : own;
        String[] all = Arrays.copyOf(own, own.length + selectionArgs.length);
        System.arraycopy(selectionArgs, 0, all, own.length, selectionArgs.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        String[] restriction = restriction(code, uri);
        // Only the columns created in onCreate exist. A projection naming other MediaStore
        // columns, such as the track counts MediaStore gives for albums, makes SQLite throw
        // instead of returning them.
        Cursor cursor = helper.getReadableDatabase().query(TABLES[code], projection, where(restriction, selection),
                args(restriction, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        long id;
        switch (code) {
            case PLAYLISTS:
                row.put("date_added", now);
                row.put("date_modified", now);
                id = db.insert("playlists", null, row);
                break;
            case PLAYLIST_MEMBERS: {
                String playlistId = uri.getPathSegments().get(3);
                row.put("playlist_id", Long.parseLong(playlistId));
                if (!row.containsKey("play_order")) {
                    try (Cursor cursor = db.rawQuery("SELECT COALESCE(MAX(play_order), 0) + 1 FROM playlist_members WHERE playlist_id=?",
                            new String[]{playlistId})) {
                        cursor.moveToFirst();
                        row.put("play_order", cursor.getLong(0));
                    }
                }
                id = db.insert("playlist_members", null, row);
                break;
            }
            case MEDIA: {
                // A new file (e.g. a saved export): its bytes go to a file of the provider's own.
                if (!row.containsKey("_data")) {
                    String name = row.getAsString("_display_name");
                    File dir = new File(getContext().getCacheDir(), "mediastore");
                    dir.mkdirs();
                    row.put("_data", new File(dir, now + "_" + (name == null ? "audio" : name)).getAbsolutePath());
                }
                String title = row.getAsString("title");
                if (title == null) {
                    title = row.getAsString("_display_name");
                    row.put("title", title);
                }
                row.put("title_key", key(title));
                row.put("date_added", now);
                id = db.insert("audio", null, row);
                break;
            }
            default:
                throw new UnsupportedOperationException("Insert not supported on " + uri);
        }
        if (id < 0) {
            return null;
        }
        Uri inserted = ContentUris.withAppendedId(uri, id);
        notifyChange(uri);
        return inserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        String table = code == PLAYLIST_MEMBERS || code == PLAYLIST_MEMBER_ID ? "playlist_members"
                : code == GENRE_MEMBERS ? "genre_members" : TABLES[code];
        String[] restriction = restriction(code, uri);
        int count = helper.getWritableDatabase().update(table, values, where(restriction, selection), args(restriction, selectionArgs));
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] restriction = restriction(code, uri);
        String where = where(restriction, selection);
        String[] args = args(restriction, selectionArgs);
        int count;
        switch (code) {
            case MEDIA: case MEDIA_ID:
                db.delete("playlist_members", "audio_id IN (SELECT _id FROM audio" + (where == null ? "" : " WHERE " + where) + ")", args);
                db.delete("genre_members", "audio_id IN (SELECT _id FROM audio" + (where == null ? "" : " WHERE " + where) + ")", args);
                // Only rows are removed and the file at _data stays on disk, unlike MediaStore,
                // which deletes the media file along with its row.
                count = db.delete("audio", where, args);
                break;
            case PLAYLISTS: case PLAYLIST_ID:
                db.delete("playlist_members", "playlist_id IN (SELECT _id FROM playlists" + (where == null ? "" : " WHERE " + where) + ")", args);
                count = db.delete("playlists", where, args);
                break;
            case PLAYLIST_MEMBERS: case PLAYLIST_MEMBER_ID:
                count = db.delete("playlist_members", where, args);
                break;
            default:
                throw new UnsupportedOperationException("Delete not supported on " + uri);
        }
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        // Only a single audio row gets a type. List URIs, for which MediaStore returns
        // vnd.android.cursor.dir types, give null here.
        if (code != MEDIA_ID) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != MEDIA_ID) {
            throw new FileNotFoundException("No file for " + uri);
        }
        String path;
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No row for " + uri);
            }
            path = cursor.getString(0);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
