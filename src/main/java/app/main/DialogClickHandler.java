package app.main;

import android.content.DialogInterface;

/**
 * Dialog click listener whose reaction is selected by a discriminator.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /** Which behavior this handler has. */
    public final int which;

    /** Called when a dialog button is clicked. */
    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // 0 cancels the running progress session, 1 does nothing, any other value cancels the
        // dialog.
        switch (this.which) {
            case 0:
                // Read under LOCK so the session cannot be swapped or cleared between the null
                // check and cancel.
                synchronized (ProgressDialogHelper.LOCK) {
                    ProgressDialogHelper.ProgressSession session = ProgressDialogHelper.activeSession;
                    if (session != null) {
                        session.cancel();
                    }
                }
                break;
            case 1:
                break;
            default:
                dialog.cancel();
        }
    }

    private final void handleButton(DialogInterface dialog, int which) {}

    /** Creates a new DialogClickHandler instance. */
    public DialogClickHandler(int which) {
        this.which = which;
    }
}
