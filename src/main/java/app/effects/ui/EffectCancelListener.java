/*
 * Click handler that only cancels the dialog it belongs to, so no callback runs and nothing is
 * applied.
 */
package app.effects.ui;

import android.content.DialogInterface;

public final class EffectCancelListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
