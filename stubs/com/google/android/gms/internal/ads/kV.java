// Stand-in for Google Mobile Ads internals (not served here): the protocol-buffer size helper (shrunk name): u() is the size of a value as a varint.
package com.google.android.gms.internal.ads;

public final class kV {
    public static int u(int value) {
        if (value < 0) {
            return 10;
        }
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
