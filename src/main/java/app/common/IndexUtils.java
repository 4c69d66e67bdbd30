/*
 * Has no state and no instances; toIndex only forwards the type to CollectionTypes.toCode.
 */
package app.common;

import types.CollectionTypes;

/**
 * The number a collection type is sent under when a collection is played.
 */
public final class IndexUtils {
    private IndexUtils() {
    }

    public static int toIndex(int collectionType) {
        return CollectionTypes.toCode(collectionType);
    }
}
