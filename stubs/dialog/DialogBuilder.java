// Stand-in for AndroidX AlertDialog.Builder under a renamed name (not served here): the
// androidx.appcompat AlertDialog.Builder stand-in, whose params the callers set directly.
package dialog;

import android.content.Context;

public class DialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
