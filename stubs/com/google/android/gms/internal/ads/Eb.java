// Stand-in for Google Mobile Ads internals (not served here): a long-valued flag definition.
package com.google.android.gms.internal.ads;

public final class Eb extends Cb {
    public Eb(long value) {
        super(value);
    }
}
