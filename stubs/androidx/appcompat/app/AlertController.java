// Stand-in for AndroidX AlertController (not served here): what the AlertDialog stand-in shows.
// f is the message and B its text view (set once the dialog is shown), the library's own fields
// under their shrunk names; AlertParams holds what a builder collects. The renamed builders'
// callers name the view and the message view / message.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class AlertController {
    public CharSequence f;
    public TextView B;

    public static class AlertParams {
        public boolean mCancelable = true;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        /**
         * These two are not in the library's AlertParams. create() reads them only when mView or
         * mMessage is null.
         */
        public View view;
        public CharSequence message;
    }
}
