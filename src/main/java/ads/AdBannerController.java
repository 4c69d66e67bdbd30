/*
 * Drives a native banner inside a host FrameLayout. The constructor builds a NativeAdBinder and
 * registers a destroy callback in the consent manager's registry. tryShowBanner pulls a preloaded
 * native ad from the AdsController's NativeAdLoader at most once a minute. onDestroy releases the
 * bound ad and unregisters the callback. The active, pending and destroyed flags gate both the
 * display path and the posted background update.
 */
package ads;

import android.os.Handler;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import consent.ConsentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nativead.NativeAdHandle;

public final class AdBannerController {
    public final ConsentManager consentHelper;
    public boolean destroyed;
    public final NativeAdBinder bannerHelper;
    /**
     * Replaced by a new object on every scheduleUpdate call, so each posted BackgroundTask carries
     * its own distinct token.
     */
    public Object token;
    public boolean active;
    public boolean pending;
    public long lastShownTime;
    public boolean shown;

    public AdBannerController(ConsentManager adConsentHelper, FrameLayout hostLayout) {
        this.consentHelper = adConsentHelper;
        this.bannerHelper = new NativeAdBinder(adConsentHelper, hostLayout);
        this.token = new Object();
        this.active = true;
        final class DestroyCallback extends Lambda implements Function0 {
            public DestroyCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AdBannerController.this.onDestroy();
                return Unit.INSTANCE;
            }
        }
        // The registry is keyed by this controller's identity, so registering again replaces the
        // earlier callback instead of adding a second one.
        Function0<Unit> previous = adConsentHelper.callbacks.callbacksByOwner.put(this, new DestroyCallback());
    }

    public final void scheduleUpdate() {
        this.token = new Object();
        if (!this.pending || !this.active || this.destroyed) {
            return;
        }
        Object obj = new Object();
        this.token = obj;
        Handler handler = this.consentHelper.handler;
        BackgroundTask backgroundTask = new BackgroundTask(0, this, obj);
        handler.post(backgroundTask);
    }

    public final void onDestroy() {
        // Set first so that the scheduleUpdate call below, and any later tryShowBanner call,
        // return early.
        this.destroyed = true;
        if (this.pending) {
            this.pending = false;
            scheduleUpdate();
        }
        NativeAdViewHolder slot = (NativeAdViewHolder) this.bannerHelper.getCachedBinding();
        if (slot != null) {
            NativeAdHandle nativeAd = slot.adLoader;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            slot.adLoader = null;
            // 8 is View.GONE, so the emptied slot takes no layout space.
            slot.adView.setVisibility(8);
        }
        LifecycleCallbackRegistry registry = this.consentHelper.callbacks;
        Function0<Unit> function0 = registry.callbacksByOwner.remove(this);
    }

    public final void tryShowBanner() {
        if (this.destroyed || !this.active) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // lastShownTime starts at 0, so the first call passes; after a display, calls within the
        // next 60 000 ms return here.
        if (currentTimeMillis - this.lastShownTime <= 60000) {
            return;
        }
        AdsController controller = (AdsController) this.consentHelper.consentHelper.adsController;
        if (controller == null) {
            return;
        }
        NativeAdLoader throttle = controller.throttle;
        if (throttle != null) {
            NativeAdHandle adFromLoader = throttle.adLoader;
            // The loader field is cleared before requestAd, so the same ad is not handed out twice
            // from it and the next one is requested right away.
            throttle.adLoader = null;
            throttle.requestAd();
            if (adFromLoader != null) {
                try {
                    this.bannerHelper.populateNativeAd((NativeAd) adFromLoader);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // Set even if populateNativeAd threw; when the loader held no ad, the timestamp is
                // left alone so the next call can try again.
                this.shown = true;
                this.lastShownTime = currentTimeMillis;
            }
        }
    }
}
