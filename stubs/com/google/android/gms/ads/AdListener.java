// Stand-in for Google Mobile Ads AdListener (not served here): every event does nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
