// Stand-in for Google Mobile Ads internals (not served here): carries the native-ad listener to the loader.
package com.google.android.gms.internal.ads;

import nativeads.LoadedNativeAd;

public final class Kh {
    public final LoadedNativeAd.OnAdLoadedListener listener;

    public Kh(LoadedNativeAd.OnAdLoadedListener listener) {
        this.listener = listener;
    }
}
