/*
 * Receives the native-ad-loaded callback and moves delivery onto the owning NativeAdLoader's
 * handler. It does this by posting an IndexedRunnable of kind 1 that carries the loader and the
 * ad.
 */
package ads;

import com.google.android.gms.internal.ads.Jh;
import com.galratec.musicplayer.audioservice.AudioServiceBridge;

import dispatch.IndexedRunnable;
import nativeads.LoadedNativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdListenerForwarder implements LoadedNativeAd.OnAdLoadedListener, AudioServiceBridge.AudioServiceRequest {
    public final Object target;

    public AdListenerForwarder(Object obj) {
        this.target = obj;
    }

    @Override
    public void onAdLoaded(Jh jh) {
        // The target is stored as Object but must be a NativeAdLoader here; any other object makes
        // the first callback throw ClassCastException.
        NativeAdLoader nativeAdLoader = (NativeAdLoader) this.target;
        Intrinsics.checkNotNullParameter(nativeAdLoader, "this$0");

        // hand the loaded ad over to the loader's handler thread
        IndexedRunnable deliverAd = new IndexedRunnable(1, nativeAdLoader, jh);
        nativeAdLoader.handler.post(deliverAd);
    }
}
