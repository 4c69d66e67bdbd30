/*
 * A pure range test: true for 1 to 5 inclusive, false for 0, negatives and 6 up.
 */
package validation;

/**
 * Collection types are 1 to 5; 0 marks an unknown type, which callers skip after this check.
 */
public final class CollectionTypeValidator {
    public static boolean validate(int collectionType) {
        return collectionType >= 1 && collectionType <= 5;
    }
}
