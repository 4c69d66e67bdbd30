package app.main;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancels the dialog, then shows the licenses list again.
 *
 * @param context Activity context for relaunching the dialog.
 */
public final class CancelAndRelaunchListener implements DialogInterface.OnClickListener {
    public final Activity context;

    public CancelAndRelaunchListener(Activity context) {
        super();
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // The dialog is cancelled before the list is reopened, so both are never shown together.
        dialog.cancel();
        LicenseLoader.showLicenses(context);
    }
}
