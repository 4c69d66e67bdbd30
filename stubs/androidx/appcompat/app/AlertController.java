// Stand-in for AndroidX AlertController (not served here): what the AlertDialog stand-in shows.
// f is the message and B its text view (set once the dialog is shown); AlertParams holds what a
// builder collects (l is the cancel listener, m the dismiss listener). b_2 is AlertParams under its
// shrunk name, whose fields some callers set: k cancelable, o list items, q their click listener,
// r the custom view. The renamed builders' callers name the view and the message view / message.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class AlertController {
    public CharSequence f;
    public TextView B;

    public static class b_2 {
        public boolean k = true;
        public CharSequence[] o;
        public DialogInterface.OnClickListener q;
        public View r;
    }

    public static class AlertParams extends b_2 {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public DialogInterface.OnCancelListener l;
        public DialogInterface.OnDismissListener m;
        public View view;
        public CharSequence message;
    }
}
