// Stand-in for Google Mobile Ads internals (not served here): client-side switches, all off.
package com.google.android.gms.internal.ads;

public final class wc {
    public static final wc a = new wc(false);
    public static final wc b = new wc(false);
    public static final wc d = new wc(false);
    public static final wc k = new wc(false);

    public final Object value;

    public wc(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
