// Stand-in for Google Mobile Ads internals (not served here): the rewarded interstitial loader (shrunk name); d() loads a placeholder ad and hands it to
// the callback on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsapi.StandInAds;

public final class Jj {
    public final String adUnitId;

    public Jj(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(b1.f_2.Callback callback, Kx request) {
        StandInAds.post(() -> callback.onLoaded(new b1.f_2(adUnitId)));
    }
}
