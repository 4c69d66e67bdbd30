package app.audio;

import types.CollectionTypes;

/**
 * The code a collection type travels under in binder calls.
 */
public final class CollectionKeys {
    private CollectionKeys() {
    }

    public static int toParcel(int collectionType) {
        return CollectionTypes.toCode(collectionType);
    }
}
