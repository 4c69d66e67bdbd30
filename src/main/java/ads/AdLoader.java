/*
 * Keeps one preloaded interstitial for an ad unit. loadAd starts a request under lock, the load
 * callback stores the result in loadedAd, and ShowAdAction takes it out. The shared listener
 * reloads after a shown ad is dismissed or fails to show, by posting a TaskRunnable to the
 * handler.
 */
package ads;

import adcallbacks.FullScreenCallback;

import adsapi.AdRequestSpec;
import adsapi.LoadError;
import adsapi.ShowError;

import android.content.Context;
import android.os.Handler;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

public final class AdLoader {
    public final FullScreenCallback listener;
    public Interstitial loadedAd;
    public long lastRequestTime;
    public boolean loading;
    /**
     * Guards loadedAd, loading and lastRequestTime, which the load callbacks and ShowAdAction also
     * touch.
     */
    public final Object lock = new Object();
    public final String adUnitId;
    public final Context context;
    public final Handler handler;

    public AdLoader(Handler handler, Context context, String str) {
        this.handler = handler;
        this.context = context;
        this.adUnitId = "ca-app-pub-0000000000000000/".concat(str);
        // Back-dated by 60 s so the first loadAd call passes the 45 s test.
        this.lastRequestTime = System.currentTimeMillis() - 60000;
        this.listener = new FullScreenCallback() {
            @Override
            public final void onDismissed() {
                Handler handler2;
                TaskRunnable taskRunnable;
                handler2 = AdLoader.this.handler;
                // The reload is posted rather than run here, so loadAd runs on the handler's
                // thread with its exceptions caught by TaskRunnable.
                taskRunnable = new TaskRunnable(0, AdLoader.this);
                handler2.post(taskRunnable);
            }

            @Override
            public final void onFailedToShow(ShowError adError) {
                Handler handler2;
                TaskRunnable taskRunnable;
                handler2 = AdLoader.this.handler;
                taskRunnable = new TaskRunnable(0, AdLoader.this);
                handler2.post(taskRunnable);
            }
        };
    }

    public final void loadAd() {
        Object obj = this.lock;
        boolean shouldLoad = false;
        synchronized (obj) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = currentTimeMillis - this.lastRequestTime;
            // A request starts when more than 45 s have passed since the last one, even if an ad
            // is held or a load is in flight. It also starts at once when no ad is held and none
            // is loading; for example, at 30 s with neither, it requests.
            if (elapsed > 45000 || (this.loadedAd == null && !this.loading)) {
                shouldLoad = true;
            }
            if (shouldLoad) {
                this.lastRequestTime = currentTimeMillis;
                this.loading = true;
                Context context = this.context;
                String str = this.adUnitId;
                // Reading this field initializes AdHelper's statics if that has not happened yet.
                int state = AdHelper.STATE_IDLE;
                AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
                Interstitial.load(context, str, new AdRequestSpec(builder), new InterstitialLoadCallback() {
                    @Override
                    public final void onFailedToLoad(LoadError loadError) {
                        synchronized (AdLoader.this.lock) {
                            // Clearing loading lets the next loadAd retry without waiting 45 s.
                            AdLoader.this.loading = false;
                        }
                    }

                    @Override
                    public final void onLoaded(Object loaded) {
                        Interstitial ad = (Interstitial) loaded;
                        synchronized (AdLoader.this.lock) {
                            AdLoader.this.loading = false;
                            AdLoader.this.loadedAd = ad;
                        }
                    }
                });
            }
        }
    }
}
