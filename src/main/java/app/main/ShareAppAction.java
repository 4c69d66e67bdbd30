/*
 * Function0 behind the Share row. It builds a plain-text message with the app name and a Google
 * Play details link for this package. It then starts that message through a system chooser titled
 * "Share " plus the app name.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Shares a store link to this app through the system chooser. */
public final class ShareAppAction extends Lambda implements Function0 {
    public final UiEnv env;

    /** Executes the stored action. */
    @Override
    public final Object invoke() {
        Activity context = env.activity;

            Intrinsics.checkNotNullParameter(context, "activity");
            String appName = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "activity.getString(R.string.app_name)");
            String chooserTitle = "Share ".concat(appName);
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            // For app name Foo and package a.b, the text is "Check out Foo " followed by the store
            // details link ending in id=a.b.
            String shareBody = "Check out " + appName + " " + ("https://play.google.com/store/apps/details?id=" + packageName);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(("text/plain"));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Wrapping the intent in a chooser makes the system list share targets each time,
            // under the chooser title built above.
            context.startActivity(Intent.createChooser(shareIntent, chooserTitle));

        return Unit.INSTANCE;
    }

    public ShareAppAction(UiEnv env) {
        super(0);
        this.env = env;
    }
}
