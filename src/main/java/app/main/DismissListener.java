package app.main;

import android.content.DialogInterface;

/**
 * Click listener that cancels the dialog without any other side effect.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cancel rather than dismiss, so any cancel listener of the dialog also runs.
        dialog.cancel();
    }
}
