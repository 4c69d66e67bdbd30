// Stand-in for Google Mobile Ads internals (not served here): a component built from its parent, configuration and parameters (shrunk name).
package com.google.android.gms.internal.ads;

public final class Yn {
    public final Jn parent;
    public final s1.c_2 config;
    public final gr params;

    public Yn(Jn parent, s1.c_2 config, gr params) {
        this.parent = parent;
        this.config = config;
        this.params = params;
    }
}
