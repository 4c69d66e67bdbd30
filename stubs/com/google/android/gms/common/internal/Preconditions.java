// Stand-in for GMS common Preconditions (not served here).
package com.google.android.gms.common.internal;

import android.os.Looper;

/**
 * Only these three checks are here; the GMS class also has checkArgument, checkState and others.
 */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(errorMessage);
    }
}
