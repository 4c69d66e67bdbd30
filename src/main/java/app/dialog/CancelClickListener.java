/*
 * Dialog button listener that cancels the dialog; each value of mode leads to the same cancel
 * call.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelClickListener(int mode){
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode){
            case 0: dialog.cancel(); break;
            case 1: dialog.cancel(); break;
            default: dialog.cancel(); break;
        }
    }
}
