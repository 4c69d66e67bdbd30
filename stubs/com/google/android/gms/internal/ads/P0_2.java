// Stand-in for Google Mobile Ads internals (not served here): an ad-loading step event of a kind (shrunk name).
package com.google.android.gms.internal.ads;

public final class P0_2 {
    public final int kind;
    public final Object step;

    public P0_2(int kind, Object step) {
        this.kind = kind;
        this.step = step;
    }
}
