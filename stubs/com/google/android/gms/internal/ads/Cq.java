// Stand-in for Google Mobile Ads internals (not served here): a result event of a kind (shrunk name).
package com.google.android.gms.internal.ads;

public final class Cq {
    public final int kind;
    public final Object result;

    public Cq(int kind, Object result) {
        this.kind = kind;
        this.result = result;
    }
}
