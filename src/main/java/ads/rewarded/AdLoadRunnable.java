/*
 * Runs a rewarded interstitial load as a Runnable, which lets RewardedAdLoader hand the same load
 * to an executor instead of running it inline. The constructor captures the four values, and run
 * builds a Jj from the context and ad unit id, then calls its d with the callback's a field and
 * the request config.
 */
package ads.rewarded;

import android.content.Context;

import b1.f_2;

import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.li;

public final class AdLoadRunnable implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final f_2 loadCallback;
    public final Kx requestConfig;

    public AdLoadRunnable(Context context, String adUnitId, f_2 loadCallback, Kx requestConfig) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
        this.requestConfig = requestConfig;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        f_2 loadCallback = this.loadCallback;
        Kx requestConfig = this.requestConfig;
        try {
            new Jj(context, adUnitId).d(loadCallback.a, requestConfig);
        } catch (IllegalStateException illegalStateException) {
            li.c(context).a("RewardedInterstitialAd.load", illegalStateException);
        }
    }
}
