// Stand-in for AndroidX AlertDialog.Builder under a renamed name (not served here): the framework
// dialog builder ui.DialogBuilder, whose params this code calls alert.
package app.dialog;

import android.content.Context;

public class DialogBuilder extends ui.DialogBuilder {
    public final Params alert = params;

    public DialogBuilder(Context context) {
        super(context);
    }
}
