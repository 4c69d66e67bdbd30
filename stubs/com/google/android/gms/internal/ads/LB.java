// Stand-in for Google Mobile Ads internals (not served here): an ad-response error with its code (shrunk name).
package com.google.android.gms.internal.ads;

public class LB extends Exception {
    public final int code;

    public LB(String message, int code) {
        super(message);
        this.code = code;
    }
}
