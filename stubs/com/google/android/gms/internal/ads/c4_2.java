// Stand-in for Google Mobile Ads internals (not served here): a splitter's configuration (shrunk name); pieces are at most 4000 characters long.
package com.google.android.gms.internal.ads;

public final class c4_2 {
    public final int kind;
    public final V_2 strategy;
    public final int length = 4000;

    public c4_2(int kind, V_2 strategy) {
        this.kind = kind;
        this.strategy = strategy;
    }
}
