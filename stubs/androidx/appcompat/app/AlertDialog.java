// Stand-in for AndroidX AlertDialog and its Builder (not served here), on the framework
// AlertDialog; h is its AlertController (the library's own field, under its shrunk name). The
// builder's params (AlertController.AlertParams) may be set directly; create() puts them into the
// dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController h = new AlertController();

    protected AlertDialog(Context context) {
        super(context);
    }

    @Override
    public void setMessage(CharSequence message) {
        h.f = message;
        super.setMessage(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        h.B = (TextView) findViewById(android.R.id.message);
    }

    public static class Builder {
        public final AlertController.AlertParams params = new AlertController.AlertParams();
        private final Context context;
        /**
         * Button texts and listeners live in private fields here, not in params as in the library.
         * So setting params directly cannot add buttons.
         */
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            params.mTitle = context.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.mTitle = title;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            AlertController.AlertParams p = params;
            if (p.mTitle != null) {
                dialog.setTitle(p.mTitle);
            }
            CharSequence message = p.mMessage != null ? p.mMessage : p.message;
            if (message != null) {
                dialog.setMessage(message);
            }
            View view = p.mView != null ? p.mView : p.view;
            if (view != null) {
                dialog.setView(view);
            }
            CharSequence[] items = p.mItems;
            if (items != null) {
                android.widget.ListView list = new android.widget.ListView(context);
                list.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
                DialogInterface.OnClickListener onClick = p.mOnClickListener;
                list.setOnItemClickListener((parent, row, position, id) -> {
                    if (onClick != null) {
                        onClick.onClick(dialog, position);
                    }
                    dialog.dismiss();
                });
                // This replaces any custom view set just above. The library shows the item list
                // and a custom view in separate areas of the dialog.
                dialog.setView(list);
            }
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setCancelable(p.mCancelable);
            if (p.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(p.mOnCancelListener);
            dialog.setOnDismissListener(p.mOnDismissListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
