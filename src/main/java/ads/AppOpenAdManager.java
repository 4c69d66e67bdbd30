/*
 * Holds at most one app-open ad and reloads it on demand. loadAd starts a request unless a usable
 * ad is held or a load is running, and AppOpenCallback reports back through the handler.
 * isAdAvailable treats an ad as usable for three hours, and only while the ads setting matches the
 * one recorded at load time.
 */
package ads;

import adsapi.AdRequestSpec;

import adsclient.AdsSingletons;

import adsutil.AdsExecutors;

import android.content.Context;
import android.os.Handler;

import appopen.AppOpen;
import appopen.AppOpenLoadTask;

import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.wc;

import gmsutil.Checks;

public final class AppOpenAdManager {
    public final Context context;
    public final Handler handler;
    public final AppOpenCallback loadCallback = new AppOpenCallback(this);
    public AppOpen appOpenAd;
    public boolean isLoading;
    public long loadedAtTime;
    /**
     * Snapshot of isAdsEnabled taken by loadAd and compared again in isAdAvailable.
     */
    public boolean adsEnabled = true;

    public AppOpenAdManager(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
    }

    public final boolean isAdAvailable() {
        // 10 800 000 ms is three hours; Math.abs also expires the ad when the clock moves back by
        // more than that.
        return this.appOpenAd != null && this.adsEnabled == isAdsEnabled() && Math.abs(System.currentTimeMillis() - this.loadedAtTime) <= 10800000;
    }

    public final boolean isAdsEnabled() {
        Context context = this.context;
        Boolean bool = null;
        try {
            // Ads stay enabled unless this boolean resource is true.
            bool = Boolean.valueOf(context.getResources().getBoolean(2130968581));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // A missing or unreadable resource leaves bool null, which counts as false, so ads stay
        // enabled.
        return !(bool != null ? bool.booleanValue() : false);
    }

    public final void loadAd() {
        if (isAdAvailable() || this.isLoading) {
            return;
        }
        this.adsEnabled = isAdsEnabled();
        // On failure, AppOpenCallback posts ServiceTask kind 0, which clears this flag.
        this.isLoading = true;
        int state = AdHelper.STATE_IDLE;
        AdRequestSpec adRequest = new AdRequestSpec(new AdRequestSpec.Builder());
        Context context = this.context;
        Checks.checkNotNull(context, "Context cannot be null.");
        Checks.checkMainThread("#008 Must be called on the main UI thread.");
        Mb.a(context);
        if (((Boolean) wc.d.d()).booleanValue() && ((Boolean) AdsSingletons.INSTANCE.flags.get(Mb.T9)).booleanValue()) {
            AdsExecutors.WORKER.execute(new AppOpenLoadTask(context, adRequest, this.loadCallback));
        } else {
            new w9(context, "ca-app-pub-0000000000000000/0000000003", adRequest.requestData, 3, this.loadCallback).a();
        }
    }
}
