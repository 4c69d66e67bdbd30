/*
 * Requests native ads with an exponential backoff. Each request builds a loader whose listener, an
 * AdListenerForwarder wrapping this object, reposts loaded ads onto handler. context and handler
 * must be set, and reset() called, before requestAd.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Kh;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.gms.internal.ads.qg;

import adsclient.AdLoaderBuilderApi;
import adsclient.AdLoaderCreator;
import adsclient.ClientFactory;
import adsclient.ClientRegistry;
import adsclient.NoopAdLoader;
import adsclient.NoopAdLoaderWrapper;
import adsclient.VideoConfigParcel;

import adrequest.AdLoaderHandle;
import adrequest.AdRequestParams;
import adrequest.VideoConfig;

import nativeads.LoadedNativeAd;

import preconditions.Checks;
import app.ads.AdLog;

public final class NativeAdLoader {
    public Handler handler;
    public Context context;
    public LoadedNativeAd adLoader;
    /**
     * Minimum wait between requests; together with lastRequestTime it gates requestAd.
     */
    public int retryDelayMs;
    public long lastRequestTime;

    /** Restores the first-attempt backoff of AdsController, so the next request may go out at once. */
    public final void reset() {
        // Setting lastRequestTime 1000 ms back makes the elapsed time equal the delay, so the <
        // test in requestAd passes on the next call.
        this.retryDelayMs = 1000;
        this.lastRequestTime = System.currentTimeMillis() - this.retryDelayMs;
    }

    public final void requestAd() {
        // No new request goes out while an ad is held.
        if (this.adLoader != null) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        long lastRequestTime = this.lastRequestTime;
        int retryDelayMs = this.retryDelayMs;
        // Early calls return with no side effects; with lastRequestTime 10000 and delay 4000, a
        // call at 13500 is dropped. With the field's default of 0, the delay stays 0 after
        // multiplying, so throttling depends on reset().
        if (currentTimeMillis - lastRequestTime < retryDelayMs) {
            return;
        }

        // back off: each attempt waits four times longer, capped at five minutes
        this.lastRequestTime = currentTimeMillis;
        // The delay grows before the request is sent, whatever its outcome: 1000, 4000, 16000,
        // 64000, 256000, then min(1024000, 300000) = 300000.
        this.retryDelayMs = Math.min(retryDelayMs * 4, 300000);

        VideoConfig.Builder videoBuilder = new VideoConfig.Builder();
        videoBuilder.startMuted = true;
        VideoConfig videoConfig = new VideoConfig(videoBuilder);

        Context context = this.context;
        Checks.checkNotNullWithMessage(context, "context cannot be null");
        ClientFactory clientFactory = ClientRegistry.instance.clientFactory;
        qg builder = new qg();

        clientFactory.getClass();
        AdLoaderBuilderApi builder2 = (AdLoaderBuilderApi) new AdLoaderCreator(clientFactory, context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                builder).create(context, false);

        AdListenerForwarder listener = new AdListenerForwarder(this);
        try {
            builder2.addNativeAdListener(new Kh(listener));
        } catch (RemoteException listenerError) {
            // A failure here or in setting the options below is only logged, and the build still
            // proceeds.
            AdLog.warnWithThrowable("Failed to add google native ad listener", listenerError);
        }

        try {
            // The video config built above, starting muted, is passed inside the parcel.
            builder2.setNativeAdOptions(new Xc(4, false, -1, false, 1, new VideoConfigParcel(videoConfig), false, 0, 0, false, 1 - 1));
        } catch (RemoteException optionsError) {
            AdLog.warnWithThrowable("Failed to specify native ad options", optionsError);
        }

        AdLoaderHandle adLoader;
        try {
            adLoader = new AdLoaderHandle(context, builder2.build());
        } catch (RemoteException buildError) {
            AdLog.errorWithThrowable("Failed to build AdLoader.", buildError);
            // A build failure falls back to a no-op loader, so load() is still called without
            // error.
            adLoader = new AdLoaderHandle(context, new NoopAdLoaderWrapper(new NoopAdLoader()));
        }

        int state = AdHelper.STATE_IDLE;
        AdRequestParams.Builder builder3 = new AdRequestParams.Builder();
        adLoader.load(new AdRequestParams(builder3));
    }
}
