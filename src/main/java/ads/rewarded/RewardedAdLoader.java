package ads.rewarded;

import android.app.Activity;
import android.content.Context;

import b1.f_2;
import b1.o_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.wc;

import i1.r_2;

import app.ads.c_2;

/**
 * Base of a rewarded interstitial ad; {@link #loadAd} starts loading one.
 */
public abstract class RewardedAdLoader
{
	public abstract void showAd(Activity activity);

	public abstract o_2 getAdRequest();

	/**
	 * Loads a rewarded interstitial ad, on the background executor when the flags allow it.
	 */
	public static void loadAd(Context context, String adUnitId,
							  f_2 loadCallback, final Kx requestConfig)
	{
		Preconditions.checkNotNull(context, "Context cannot be null.");
		Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
		// Must be called on the main thread. The null checks run before anything else is touched.
		Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
		// Mb.a(context) runs before the two flags below are read.
		Mb.a(context);
		// Both flags must be true to load on the c_2.b executor; otherwise the load runs inline on
		// the calling thread.
		if (((Boolean) wc.k.d()).booleanValue() && ((Boolean) r_2.d.c.a(Mb.T9)).booleanValue())
			c_2.b.execute(new AdLoadRunnable(context, adUnitId,
					loadCallback, requestConfig));
		else
			new Jj(context, adUnitId)
					.d(loadCallback.a, requestConfig);
	}
}
