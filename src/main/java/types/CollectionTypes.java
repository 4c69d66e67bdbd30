/*
 * All three methods are the same range check: 1 to 5 comes back unchanged, and anything else
 * throws IllegalArgumentException. Example: 3 returns 3, while 0 or 6 throws.
 */
package types;

/**
 * Collection types travel as ints 1 to 5: all songs, playlists, albums, artists, genres. Inside
 * the app and on the wire the number is the same; these checks keep other values out.
 */
public final class CollectionTypes {
    private CollectionTypes() {
    }

    public static int toCode(int collectionType) {
        if (collectionType < 1 || collectionType > 5) {
            throw new IllegalArgumentException("invalid collection type " + collectionType);
        }
        return collectionType;
    }

    public static int fromValue(int value) {
        return toCode(value);
    }

    public static int toIdentifierType(int collectionType) {
        return toCode(collectionType);
    }
}
