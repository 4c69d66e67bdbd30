// Stand-in for Google Mobile Ads internals (not served here): an ad web view holder (shrunk name): f.f is the web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class Gf {
    public final Frame f = new Frame();

    public static final class Frame {
        public WebView f;
    }
}
