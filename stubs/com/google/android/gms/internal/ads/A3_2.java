// Stand-in for Google Mobile Ads internals (not served here): a track output that wraps another with a parser from x3_2 (shrunk name).
package com.google.android.gms.internal.ads;

public final class A3_2 implements M0_2 {
    public final M0_2 delegate;
    public final x3_2 parsers;

    public A3_2(M0_2 delegate, x3_2 parsers) {
        this.delegate = delegate;
        this.parsers = parsers;
    }
}
