// Stand-in for Google Mobile Ads internals (not served here): a splitter strategy (shrunk name), named by its kind.
package com.google.android.gms.internal.ads;

public final class V_2 {
    public final int kind;

    public V_2(int kind) {
        this.kind = kind;
    }
}
