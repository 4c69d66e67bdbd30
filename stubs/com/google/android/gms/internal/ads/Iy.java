// Stand-in for Google Mobile Ads internals (not served here): the signal loader's owner (shrunk name); c its loader.
package com.google.android.gms.internal.ads;

public class Iy {
    public final Vy c = new Vy();
}
