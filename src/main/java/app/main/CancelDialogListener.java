package app.main;

import android.content.DialogInterface;

/**
 * Click listener that cancels the dialog; every [kind] behaves the same.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches cancel the dialog, so the kind value has no effect on behaviour.
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
