/*
 * new Exception() only supplies the logged stack trace. Nothing is thrown or returned, so callers
 * must test for null themselves.
 */
package utils;

import android.util.Log;

/**
 * Argument check of the binder entry points: a null argument is logged with a stack trace, and
 * the caller then drops the call.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            Log.e("ServiceBinder", "invalid argument", new Exception());
        }
    }
}
