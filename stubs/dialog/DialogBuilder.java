// Stand-in for AndroidX AlertDialog.Builder under a renamed name (not served here): the framework
// dialog builder ui.DialogBuilder.
package dialog;

import android.content.Context;

public class DialogBuilder extends ui.DialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
