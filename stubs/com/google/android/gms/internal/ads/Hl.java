// Stand-in for Google Mobile Ads internals (not served here): a registration in Il (shrunk name): b its key, c what i() releases.
package com.google.android.gms.internal.ads;

public final class Hl {
    public final ql b;
    public final Release c;

    public Hl(ql key, Release release) {
        this.b = key;
        this.c = release;
    }

    public interface Release {
        void i();
    }
}
