/*
 * Cancels the dialog when its button is pressed, used as the export dialog's negative button.
 */
package app.export;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
