package app.media.library;

import mapping.StatusConverter;
import app.checks.Checks;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;

/**
 * Each resolver below pairs the song query and the collection query for one kind of collection.
 */
public final class CollectionFactory {
    public static final CombinedResolver all;
    public static final CombinedResolver playlists;
    public static final CombinedResolver albums;
    public static final CombinedResolver artists;
    public static final CombinedResolver genres;

    static {
        CombinedResolver combinedResolver = new CombinedResolver(SongQueries.allSongs, CollectionQueries.root);
        all = combinedResolver;
        CombinedResolver combinedResolver2 = new CombinedResolver(SongQueries.playlistSongs, CollectionQueries.playlists);
        playlists = combinedResolver2;
        CombinedResolver combinedResolver3 = new CombinedResolver(SongQueries.albumSongs, CollectionQueries.albums);
        albums = combinedResolver3;
        CombinedResolver combinedResolver4 = new CombinedResolver(SongQueries.artistSongs, CollectionQueries.artists);
        artists = combinedResolver4;
        CombinedResolver combinedResolver5 = new CombinedResolver(SongQueries.genreSongs, CollectionQueries.genres);
        genres = combinedResolver5;
    }

    /**
     * Maps a collection type to its resolver through StatusConverter. A converted value outside 0
     * to 4 throws NoWhenBranchMatchedException instead of returning null.
     */
    public static CombinedResolver forType(int type) {
        CombinedResolver resolver;
        Checks.checkIntParam("collectionType", type);
        int status = StatusConverter.convert(type);
        if (status == 0) {
            resolver = all;
        } else if (status == 1) {
            resolver = playlists;
        } else if (status == 2) {
            resolver = albums;
        } else if (status == 3) {
            resolver = artists;
        } else if (status == 4) {
            resolver = genres;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return resolver;
    }

    /**
     * One object lists the collections of a kind and also the songs in one of them. Both calls
     * only delegate.
     */
    public static final class CombinedResolver implements SongResolver, CollectionResolver {
        public final SongResolver songResolver;
        public final CollectionResolver collectionResolver;

        /**
         * The song side must be a BaseSongResolver, so a song list always comes back as a
         * SongCursor or null.
         */
        public CombinedResolver(SongQueries.BaseSongResolver tracksResolver, CollectionResolver metadataResolver) {
            Intrinsics.checkNotNullParameter(tracksResolver, "tracksResolver");
            Intrinsics.checkNotNullParameter(metadataResolver, "metadataResolver");
            this.songResolver = tracksResolver;
            this.collectionResolver = metadataResolver;
        }

        @Override
        public final ItemCursor<Document> loadCollections(ContentResolver contentResolver) {
            return this.collectionResolver.loadCollections(contentResolver);
        }

        @Override
        public final ItemCursor<ItemData> loadSongs(ContentResolver contentResolver, PlaylistInfo playlistInfo) {
            return this.songResolver.loadSongs(contentResolver, playlistInfo);
        }
    }
}
