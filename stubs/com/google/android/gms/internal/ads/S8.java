// Stand-in for Google Mobile Ads internals (not served here): a content-fetch request (shrunk name); k counts the words it collected (none here).
package com.google.android.gms.internal.ads;

public final class S8 {
    public final int[] limits;
    public final boolean separate;
    public int k;

    public S8(int a, int b, int c, int d, int e, int f, int g, boolean separate) {
        this.limits = new int[] {a, b, c, d, e, f, g};
        this.separate = separate;
    }

    /** Ends the request. */
    public void c() {
    }
}
