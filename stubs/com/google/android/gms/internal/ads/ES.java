// Stand-in for Google Mobile Ads internals (not served here): a byte-array source (shrunk name).
package com.google.android.gms.internal.ads;

public class ES {
    public final byte[] data;

    public ES(byte[] data) {
        this.data = data;
    }
}
