/*
 * Click handler that closes its dialog with cancel, so no picked duration is sent; used as the
 * duration picker's negative button.
 */
package app.effects.ui;

import android.content.DialogInterface;

public final class DurationCancelListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
