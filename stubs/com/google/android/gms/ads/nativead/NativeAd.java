// Stand-in for Google Mobile Ads NativeAd (not served here): the native ad's content; destroy() is
// inherited from nativead.NativeAdHandle.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import ads.MediaContent;

public abstract class NativeAd extends nativeads.LoadedNativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract String getStore();

    /** An image asset: getDrawable() gives its drawable. */
    public static final class Image {
        /**
         * Holds just a drawable; the library's abstract Image also gives getUri() and getScale().
         */
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
