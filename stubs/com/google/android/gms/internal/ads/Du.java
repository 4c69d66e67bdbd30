// Stand-in for Google Mobile Ads internals (not served here): a native ad's view (shrunk name): Y2() an asset view by key, d() the root, g() the frame,
// q4() registers a view, k() the asset views, j() wraps the image scale type.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class Du {
    public final Map<String, View> assets = new HashMap<>();
    public ViewGroup frame;

    public View Y2(String key) {
        return assets.get(key);
    }

    public View d() {
        return frame;
    }

    public ViewGroup g() {
        return frame;
    }

    public void q4(View view, Object assetViews) {
    }

    public Map<String, View> k() {
        return assets;
    }

    public <T> T j() {
        return null;
    }
}
