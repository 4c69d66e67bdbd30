/*
 * Kotlin-style null checks for ints that use 0 to stand for null, plus a plain non-null assertion.
 * Each check either returns or throws.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks left by R8's enum unboxing: an unboxed enum is an int, 0 standing for null, so the
 * parameter check on it fails for 0 just as Intrinsics fails for a null reference.
 */
public final class Checks {
    /**
     * Only 0 fails: passing null to checkNotNullParameter throws and names paramName. Any other
     * value returns.
     */
    public static void checkIntParam(String paramName, int value) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }

    public static void checkNotNull(Object object) {
        // Throws when object is null and otherwise returns without effect.
        Intrinsics.checkNotNull(object);
    }
}
