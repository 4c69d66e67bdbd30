// Stand-in for AndroidX AlertController (not served here): what the AlertDialog stand-in shows.
// f is the message and B its text view (set once the dialog is shown); AlertParams holds what a
// builder collects (l is the cancel listener, m the dismiss listener).
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class AlertController {
    public CharSequence f;
    public TextView B;

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener l;
        public DialogInterface.OnDismissListener m;
    }
}
