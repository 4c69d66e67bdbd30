// Stand-in for Google Mobile Ads internals (not served here): an image of the ad-choices badge (shrunk name); d() wraps its drawable (none in the stand-in).
package com.google.android.gms.internal.ads;

public class Vc {
    public <T> T d() {
        return null;
    }
}
