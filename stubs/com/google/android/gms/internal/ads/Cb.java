// Stand-in for Google Mobile Ads internals (not served here): a flag definition with the value the
// stand-in reads for it (no remote configuration here).
package com.google.android.gms.internal.ads;

public class Cb {
    public final Object value;

    public Cb(Object value) {
        this.value = value;
    }
}
