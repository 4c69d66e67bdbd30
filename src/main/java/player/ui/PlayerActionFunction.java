/*
 * Kotlin one-argument lambda that the play button posts to the consent manager. It expects an
 * AdsController argument, takes its interstitial loader and passes a ShowAdAction for the host's
 * activity to AdHelper.showIfReady, then returns Unit.
 */
package player.ui;

import android.app.Activity;

import ads.AdHelper;
import ads.AdLoader;
import ads.AdsController;
import ads.ShowAdAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerActionFunction extends Lambda implements Function1 {
    public final BottomBarController host;

    public PlayerActionFunction(BottomBarController host) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        Activity activity = this.host.env.activity;

        AdLoader loader = ((AdsController) value).interstitialLoader;
        AdHelper.showIfReady(activity, new ShowAdAction(loader, activity));
        return Unit.INSTANCE;
    }
}
