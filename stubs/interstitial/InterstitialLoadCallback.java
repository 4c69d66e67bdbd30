// Stand-in for Google Mobile Ads (not served here): InterstitialAdLoadCallback under the name the code uses.
package interstitial;

import adsapi.LoadError;

public abstract class InterstitialLoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onFailedToLoad(LoadError error) {
    }
}
