/*
 * Click handler that only cancels its dialog, so no percentage callback runs.
 */
package app.effects.ui;

import android.content.DialogInterface;

public final class PercentCancelListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
