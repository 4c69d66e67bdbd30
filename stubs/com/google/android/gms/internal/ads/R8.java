// Stand-in for Google Mobile Ads internals (not served here): the app-event listener stub's constant holder (shrunk name).
package com.google.android.gms.internal.ads;

public final class R8 {
    public static final int g = 0;
}
