// Stand-in for Google Mobile Ads internals (not served here): the failure of a click-signal appender (shrunk name).
package com.google.android.gms.internal.ads;

public class z7 extends Exception {
    public z7(String message) {
        super(message);
    }
}
