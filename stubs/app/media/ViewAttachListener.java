// Stand-in for Google Mobile Ads internals (not served here): what a media host tells when the media view is attached: the ad's view and its container.
package app.media;

import android.view.ViewGroup;

public final class ViewAttachListener {
    public final Object adView;
    public final ViewGroup container;

    public ViewAttachListener(Object adView, ViewGroup container) {
        this.adView = adView;
        this.container = container;
    }
}
