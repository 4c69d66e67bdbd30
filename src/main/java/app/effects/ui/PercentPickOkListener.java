/*
 * Positive-button handler that turns a whole-number picker value into a fraction by dividing by
 * 100, then passes it to the callback.
 */
package app.effects.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PercentPickOkListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final NumberPicker input;

    public PercentPickOkListener(Function1 percentCallback, NumberPicker numberPicker) {
        this.callback = percentCallback;
        this.input = numberPicker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Float f;
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$callback");
        NumberPicker numberPicker = this.input;
        Intrinsics.checkNotNullParameter(numberPicker, "$input");
        try {
            // Float division: 75 becomes 0.75 and 150 becomes 1.5, with no truncation.
            f = Float.valueOf(numberPicker.getValue() / 100.0f);
        } catch (Throwable th) {
            th.printStackTrace();
            f = null;
        }
        if (f != null) {
            function1.invoke(Float.valueOf(f.floatValue()));
        }
    }
}
