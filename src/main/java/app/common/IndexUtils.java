package app.common;

/**
 * The wire code of a collection type (1 songs .. 5 genres), as the service's
 * updatePlaybackState takes it; 0 stands for an unset type and fails.
 */
public final class IndexUtils {
    private IndexUtils() {
    }

    public static int toIndex(int collectionType) {
        if (collectionType == 0) throw new NullPointerException("collectionType");
        return collectionType;
    }
}
