/*
 * Chooses its work by kind. Kind 0 treats the target as an Activity and opens the developer page
 * in the store. Any other kind treats it as a MainFragment and starts its purchase flow. A target
 * of the wrong type for its kind fails with ClassCastException.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.billing.PurchaseLauncher;
import app.functional.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 opens the developer page of the Play Store; any other kind launches
 * the purchase flow of a [MainFragment].
 */
public final class StoreLinkAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public StoreLinkAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                // Throws ActivityNotFoundException if no installed app handles the view intent.
                activity.startActivity(intent);
                break;
            }
            default: {
                MainFragment fragment = (MainFragment) target;
                PurchaseLauncher adConsent = fragment.adConsent;
                // With no purchase launcher set, the action does nothing.
                if (adConsent != null) {
                    adConsent.launchPurchaseFlow();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
