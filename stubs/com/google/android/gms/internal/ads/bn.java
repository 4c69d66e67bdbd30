// Stand-in for Google Mobile Ads internals (not served here): the measurement stub's constant holder (shrunk name).
package com.google.android.gms.internal.ads;

public final class bn {
    public static final int f = 0;
}
