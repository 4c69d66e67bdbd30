// Stand-in for Google Mobile Ads (not served here): FullScreenContentCallback under the name the code uses.
package adcallbacks;

import adsapi.ShowError;

public abstract class FullScreenCallback {
    public void onDismissed() {
    }

    public void onFailedToShow(ShowError error) {
    }

    public void onShown() {
    }
}
