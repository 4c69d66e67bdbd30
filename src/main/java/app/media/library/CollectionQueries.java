/*
 * Lists media collections from the device MediaStore as cursors of Document entries. A fixed root
 * resolver yields one entry with an empty name. The playlist, album, artist and genre resolvers
 * each supply a query, and the shared loadCollections wraps its Cursor in a NamedCollectionCursor,
 * which reads the id from the first projection column and the name from the second. Entries are
 * stamped with type 2 to 5 by their resolver, while the root uses type 1.
 */
package app.media.library;

import kotlin.jvm.internal.Intrinsics;
import app.checks.Checks;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

public final class CollectionQueries {
    // Offers a single unnamed entry that stands for the whole library.
    public static final CollectionResolver root = new CollectionResolver() {
        // Built once for the single root resolver, so every root cursor hands out the same
        // Document.
        public final Document rootCollection = new Document(new PlaylistInfo(1, 0L), "");

        @Override
        public final ItemCursor<Document> loadCollections(ContentResolver contentResolver) {
            // Needs no system cursor, so close does nothing; position 0 gives the root entry and
            // any other position gives null, as the cursor-backed lists do for out-of-range
            // positions.
            return new ItemCursor() {
                @Override
                public final void close() {
                }

                @Override
                public final int getCount() {
                    return 1;
                }

                @Override
                public final Object getItem(int position) {
                    return position == 0 ? rootCollection : null;
                }
            };
        }
    };
    public static final CollectionQueries.BaseCollectionResolver playlists;
    public static final CollectionQueries.BaseCollectionResolver albums;
    public static final CollectionQueries.BaseCollectionResolver artists;
    public static final CollectionQueries.BaseCollectionResolver genres;

    /**
     * The projection order matters: column 0 must be the id and column 1 the name, because that is
     * how NamedCollectionCursor reads each row.
     */
    public static abstract class BaseCollectionResolver implements CollectionResolver {
        public final int type;
        public final String[] projection;

        public BaseCollectionResolver(int collectionType, String[] projection) {
            Checks.checkIntParam("collectionType", collectionType);
            this.type = collectionType;
            this.projection = projection;
        }

        @Override
        public final ItemCursor<Document> loadCollections(ContentResolver contentResolver) {
            ItemCursor namedCollectionCursor;
            // ContentResolver.query may return null; a warning with a stack trace is then logged
            // and null is returned, so callers must check before use.
            Cursor cursor = queryCollections(contentResolver);
            if (cursor != null) {
                int collectionType = this.type;
                Checks.checkIntParam("collectionType", collectionType);
                String[] columns = this.projection;
                Intrinsics.checkNotNullParameter(columns, "projection");
                // The returned cursor takes over the system Cursor, and closing it closes the
                // query.
                namedCollectionCursor = new NamedCollectionCursor(collectionType, cursor, columns);
            } else {
                Log.w("Resolver", "no cursor", new Exception());
                namedCollectionCursor = null;
            }
            return namedCollectionCursor;
        }

        public abstract Cursor queryCollections(ContentResolver contentResolver);
    }

    static {
        playlists = new BaseCollectionResolver(2, new String[]{"_id", "name"}) {
            @Override
            public final Cursor queryCollections(ContentResolver contentResolver) {
                return contentResolver.query(MediaStore.Audio.Playlists.getContentUri("external"), this.projection, null, null, "name");
            }
        };
        albums = new BaseCollectionResolver(3, new String[]{"_id", "album"}) {
            @Override
            public final Cursor queryCollections(ContentResolver contentResolver) {
                // The filter keeps albums with an empty name out of the list, and under SQL
                // comparison a NULL name fails it as well; rows are sorted by album_key rather
                // than by the raw name.
                return contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, this.projection, "album != ''", null, "album_key");
            }
        };
        artists = new BaseCollectionResolver(4, new String[]{"_id", "artist"}) {
            @Override
            public final Cursor queryCollections(ContentResolver contentResolver) {
                return contentResolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, this.projection, "artist != ''", null, "artist_key");
            }
        };
        genres = new BaseCollectionResolver(5, new String[]{"_id", "name"}) {
            @Override
            public final Cursor queryCollections(ContentResolver contentResolver) {
                // Genres with an empty name are filtered out the same way and sorted by name.
                return contentResolver.query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, this.projection, "name != ''", null, "name");
            }
        };
    }
}
