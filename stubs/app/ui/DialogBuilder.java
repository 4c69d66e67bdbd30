// Stand-in for AndroidX AlertDialog.Builder under a renamed name (not served here): the AlertDialog
// stand-in's builder, whose params its callers set.
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
