// Stand-in for Google Mobile Ads internals (not served here): a constant holder (shrunk name).
package com.google.android.gms.internal.ads;

public final class fm {
    public static final int B = 0;
}
