// Stand-in for Google Mobile Ads internals (not served here): the bundled media code's assertions (shrunk name): x() checks an argument, A() a state.
package com.google.android.gms.internal.ads;

public final class f0_2 {
    public static void x(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void A(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
