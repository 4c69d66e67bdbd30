/*
 * Builds the app's ad loaders on one shared handler and context: an interstitial AdLoader, a
 * reward AdLoader, an AppOpenAdManager and a NativeAdLoader. It then starts ads runtime
 * initialization. AdsRuntime's lock decides whether this call starts initialization, joins one
 * already in progress, or finds it done.
 */
package ads;

import adsclient.AdsRuntime;
import adsclient.AdsSingletons;
import adsclient.InitCallback;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.wc;

import java.util.List;

import kotlin.collections.CollectionsKt;

import tasks.DualArgRunnable;
import tasks.DualArgTask;

public final class AdsController {
    public final AdLoader interstitialLoader;
    public final AdLoader rewardLoader;
    public final List<AdLoader> loaders;
    public final AppOpenAdManager appOpenManager;
    public final NativeAdLoader throttle;

    public AdsController(Context context, Handler handler) {
        this.interstitialLoader = new AdLoader(handler, context, "0000000001");
        this.rewardLoader = new AdLoader(handler, context, "0000000002");
        // Holds both AdLoaders in interstitial-then-reward order.
        this.loaders = CollectionsKt.listOf(this.interstitialLoader, this.rewardLoader);
        this.appOpenManager = new AppOpenAdManager(context, handler);
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.handler = handler;
        nativeAdLoader.context = context;
        nativeAdLoader.retryDelayMs = 1000;
        // Back-dated by retryDelayMs, so at construction the last request reads as exactly 1000 ms
        // old.
        nativeAdLoader.lastRequestTime = System.currentTimeMillis() - nativeAdLoader.retryDelayMs;
        this.throttle = nativeAdLoader;
        AdInitListener listener = new AdInitListener();
        AdsRuntime runtime = AdsRuntime.getInstance();
        Object obj = runtime.lock;
        synchronized (obj) {
            // A run already in progress will notify its listeners, so the listener is only queued;
            // these returns skip initialization alone, since every field is already set above.
            if (runtime.initializing) {
                runtime.listeners.add(listener);
                return;
            }
            if (runtime.initialized) {
                // When initialization has already finished, the message is logged here directly
                // and the listener is not added.
                runtime.getInitStatus();
                Log.d("AdHelper", "Ads initialized");
                return;
            }
            runtime.initializing = true;
            runtime.listeners.add(listener);
        }
        synchronized (runtime.settingsLock) {
            try {
                runtime.ensureSettingManager(context);
                runtime.settingManager.addInitListener(new InitCallback(runtime));
                runtime.settingManager.setAdapterCreator(new qg());
                runtime.settings.getClass();
                runtime.settings.getClass();
            } catch (RemoteException e2) {
                // A failed setting-manager call is logged, and initialization still continues
                // below.
                AdsLog.error("MobileAdsSettingManager initialization failed", e2);
            }
            Mb.a(context);
            // When wc.a and the S9 flag are both true, initialization goes to
            // AdsExecutors.BACKGROUND. Otherwise, when wc.b and S9 are both true, it goes to
            // AdsExecutors.WORKER; in every other case it runs on the calling thread.
            if (!((Boolean) wc.a.d()).booleanValue() || !((Boolean) AdsSingletons.INSTANCE.flags.get(Mb.S9)).booleanValue()) {
                if (!((Boolean) wc.b.d()).booleanValue() || !((Boolean) AdsSingletons.INSTANCE.flags.get(Mb.S9)).booleanValue()) {
                    AdsLog.info("Initializing on calling thread");
                    runtime.initializeSdk(context);
                    return;
                } else {
                    AdsExecutors.WORKER.execute(new DualArgRunnable(5, runtime, context));
                    return;
                }
            }
            AdsLog.info("Initializing on bg thread");
            AdsExecutors.BACKGROUND.execute(new DualArgTask(8, runtime, context));
        }
    }
}
