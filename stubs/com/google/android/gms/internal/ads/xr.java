// Stand-in for Google Mobile Ads internals (not served here): the component builder's check that a dependency was set (shrunk name).
package com.google.android.gms.internal.ads;

public final class xr {
    public static void o(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
