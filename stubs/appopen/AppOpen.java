// Stand-in for Google Mobile Ads (not served here): AppOpenAd and AppOpenAdLoadCallback under the
// names the code uses; a show reports shown and then dismissed.
package appopen;

import android.app.Activity;

import adcallbacks.FullScreenCallback;
import adsapi.LoadError;
import adsapi.StandInAds;

public class AppOpen {
    public final String adUnitId;
    public FullScreenCallback callback;

    public AppOpen(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        StandInAds.show(this.callback);
    }

    public abstract static class LoadCallback {
        public void onLoaded(Object ad) {
        }

        public void onFailedToLoad(LoadError error) {
        }
    }
}
