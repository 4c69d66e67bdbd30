// Stand-in for Google Mobile Ads internals (not served here): the native asset keys (shrunk name); u are the media view keys.
package com.google.android.gms.internal.ads;

public final class pu {
    public static final ON u = new ON("2011", "1009", "3010");
}
