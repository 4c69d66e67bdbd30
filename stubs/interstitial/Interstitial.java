// Stand-in for Google Mobile Ads (not served here): InterstitialAd under the name the code uses;
// a load gives a placeholder ad, a show reports shown and then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adcallbacks.FullScreenCallback;
import adsapi.AdRequestSpec;
import adsapi.StandInAds;

public final class Interstitial {
    public final String adUnitId;
    public FullScreenCallback callback;

    public Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestSpec request, InterstitialLoadCallback callback) {
        if (StandInAds.noFill) {
            StandInAds.post(() -> callback.onFailedToLoad(StandInAds.noFillError()));
        } else {
            StandInAds.post(() -> callback.onLoaded(new Interstitial(adUnitId)));
        }
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        StandInAds.show(this.callback);
    }
}
