// Stand-in for Google Mobile Ads internals (not served here): a string-valued flag definition.
package com.google.android.gms.internal.ads;

public final class Gb extends Cb {
    public Gb(String value) {
        super(value);
    }
}
