// Stand-in for Google Mobile Ads internals (not served here): an audio-focus holder (shrunk name); b its listener.
package com.google.android.gms.internal.ads;

public class iZ {
    public kZ b;
}
