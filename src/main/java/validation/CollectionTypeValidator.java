package validation;

import android.util.Log;

/**
 * Logs an unknown collection type (0 after mapping); the caller then drops the call.
 */
public final class CollectionTypeValidator {
    private CollectionTypeValidator() {
    }

    public static void validate(int collectionType) {
        if (collectionType == 0) {
            Log.e("AudioServiceBinder", "invalid collection type", new Exception());
        }
    }
}
