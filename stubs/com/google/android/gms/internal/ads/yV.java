// Stand-in for Google Mobile Ads internals (not served here): a message builder (shrunk name): g the message built, k() readies it for a change, i() builds.
package com.google.android.gms.internal.ads;

public final class yV {
    public final Object g;

    public yV(Object message) {
        this.g = message;
    }

    public void k() {
    }

    public Object i() {
        return g;
    }
}
