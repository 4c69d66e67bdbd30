// Stand-in for Google Mobile Ads internals (not served here): client-side switches, all off.
package com.google.android.gms.internal.ads;

public final class rc {
    public static final rc d = new rc(false);

    public final Object value;

    public rc(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
