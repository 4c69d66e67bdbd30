/*
 * Function1 that shows an AdLoader's preloaded interstitial on the captured activity and returns
 * whether one was shown.
 */
package ads;

import android.app.Activity;

import interstitial.Interstitial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowAdAction extends Lambda implements Function1 {
    public final AdLoader loader;
    public final Activity activity;

    public ShowAdAction(AdLoader adLoader, Activity activity) {
        super(1);
        this.loader = adLoader;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity it = (Activity) obj;
        AdLoader adLoader = this.loader;
        Activity activity = this.activity;
        TaskRunnable taskRunnable = new TaskRunnable(0, adLoader);
        // The reload is queued first; loadAd itself decides from its 45 s and in-flight checks
        // whether to request.
        adLoader.handler.post(taskRunnable);
        Interstitial interstitialAd;
        synchronized (adLoader.lock) {
            interstitialAd = adLoader.loadedAd;
            // Taken and cleared under the lock so two callers cannot show the same interstitial.
            adLoader.loadedAd = null;
        }
        boolean shown;
        if (interstitialAd != null) {
            interstitialAd.setCallback(adLoader.listener);
            interstitialAd.show(activity);
            shown = true;
        } else {
            shown = false;
        }
        return Boolean.valueOf(shown);
    }
}
