// Stand-in for Google Mobile Ads internals (not served here): an ad-loading step event of a kind (shrunk name).
package com.google.android.gms.internal.ads;

public final class uC {
    public final int kind;
    public final Object step;

    public uC(int kind, Object step) {
        this.kind = kind;
        this.step = step;
    }
}
