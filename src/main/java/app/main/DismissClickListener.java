package app.main;

import android.content.DialogInterface;

/**
 * Dialog click listener that cancels the dialog for every kind.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

            /** Executes the stored action. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {        switch (this.kind) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }

    public DismissClickListener(int kind) {
        this.kind = kind;
    }
}
