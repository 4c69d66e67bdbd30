// Stand-in for Google Mobile Ads internals (not served here): the app-open ad load; a() gives a placeholder ad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import adsapi.StandInAds;
import appopen.AppOpen;

public final class w9 {
    public final String adUnitId;
    public final AppOpen.LoadCallback callback;

    public w9(Context context, String adUnitId, Bundle requestData, int orientation, AppOpen.LoadCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void a() {
        if (StandInAds.noFill) {
            StandInAds.post(() -> callback.onFailedToLoad(StandInAds.noFillError()));
        } else {
            StandInAds.post(() -> callback.onLoaded(new admodel.AdInstance(adUnitId)));
        }
    }
}
