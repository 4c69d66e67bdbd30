// Stand-in for Material Components' MaterialAlertDialogBuilder under its shrunk name j2.b_2 (not
// served here), on the framework AlertDialog.Builder: a.r is the custom view, a() creates the
// dialog, b() shows it, c(adapter, listener) sets the list, d and e the negative and positive
// buttons.
package j2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

public class b_2 extends AlertDialog.Builder {
    /** The dialog's content set directly: r is the custom view. */
    public static final class Params {
        public View r;
    }

    public final Params a = new Params();

    public b_2(Context context) {
        super(context);
    }

    public AlertDialog a() {
        if (a.r != null) {
            setView(a.r);
        }
        return create();
    }

    public AlertDialog b() {
        AlertDialog dialog = a();
        dialog.show();
        return dialog;
    }

    public b_2 c(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        setAdapter(adapter, listener);
        return this;
    }

    public b_2 d(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public b_2 e(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }
}
