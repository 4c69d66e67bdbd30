// Stand-in for AndroidX AlertDialog.Builder under a renamed name (not served here), on the
// framework AlertDialog.Builder: params holds the custom view and the message, which create()
// puts into the dialog. The other renamed DialogBuilders extend it.
package ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class DialogBuilder extends AlertDialog.Builder {
    /** The dialog's content set directly rather than through a setter. */
    public static final class Params {
        public View view;
        public CharSequence message;
    }

    public final Params params = new Params();

    public DialogBuilder(Context context) {
        super(context);
    }

    /**
     * In AndroidX, setView, setMessage and the builder's params share one slot, so the last write
     * wins. Here, non-null params values are applied in create() and override earlier setView or
     * setMessage calls.
     */
    @Override
    public AlertDialog create() {
        if (params.view != null) {
            setView(params.view);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        return super.create();
    }
}
