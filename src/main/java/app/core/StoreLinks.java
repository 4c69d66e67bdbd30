/*
 * Builds a market details link for a package and starts it; if no activity can take it, retries
 * with the Play Store website link, and prints the failure if that fails too.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens an app's page in the Play Store app, or on the Play Store website without it. */
public final class StoreLinks {
    private StoreLinks() {
    }

    public static void openAppPage(Activity activity, String packageName) {
        open(activity, packageName, 0);
    }

    /** This app's own page, to rate it; the store is not kept in the back stack. */
    public static void openRatePage(Activity activity, String packageName) {
        open(activity, packageName, Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    }

    public static void open(Activity activity, String packageName, int flags) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(flags);
        try {
            activity.startActivity(market);
        } catch (ActivityNotFoundException e) {
            try {
                // The web fallback is built without the caller's flags, so the rate-page flags
                // apply only when the store app opens.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e2) {
                // With no browser either, the failure is only printed and nothing is reported to
                // the caller.
                e2.printStackTrace();
            }
        }
    }
}
