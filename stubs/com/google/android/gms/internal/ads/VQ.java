// Stand-in for Google Mobile Ads internals (not served here): an error event: its message and code (shrunk name).
package com.google.android.gms.internal.ads;

public final class VQ {
    public final String message;
    public final int code;

    public VQ(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
