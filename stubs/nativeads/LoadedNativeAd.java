// Stand-in for Google Mobile Ads (not served here): NativeAd and OnNativeAdLoadedListener under the names the code uses.
package nativeads;

import com.google.android.gms.internal.ads.Jh;

public abstract class LoadedNativeAd extends nativead.NativeAdHandle {
    public interface OnAdLoadedListener {
        void onAdLoaded(Jh ad);
    }
}
