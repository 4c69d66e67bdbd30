/*
 * Two stateless mappings: collection types shift down by one, and saved-file codes pass through
 * unchanged.
 */
package status;

/**
 * Int codes of two unboxed enums: a collection type (1 to 5) to its position 0 to 4 (0 all songs,
 * 1 playlists, 2 albums, 3 artists, 4 genres), and a saved file's type to the code sent to
 * clients, which is the same number.
 */
public final class StatusConverter {
    private StatusConverter() {
    }

    /**
     * Example: 3 (albums) gives 2. Values outside 1 to 5 are not checked here, so 0 gives -1.
     */
    public static int toMediaType(int collectionType) {
        return collectionType - 1;
    }

    public static int toCode(int savedFileType) {
        return savedFileType;
    }
}
