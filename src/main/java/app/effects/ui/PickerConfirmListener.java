/*
 * Turns a NumberPicker's selection into a float when the dialog button is pressed and hands it to
 * the callback.
 */
package app.effects.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class PickerConfirmListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function1 callback;
    public final NumberPicker picker;

    public PickerConfirmListener(PickerValueUpdater callback, NumberPicker picker) {
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final kotlin.jvm.functions.Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        final NumberPicker input = this.picker;
        Intrinsics.checkNotNullParameter(input, "$input");
        // Picker values are offset by 240 and counted in tenths
        Float value;
        try {
            // For example, a picker value of 265 gives (265 - 240) / 10 = 2.5, and 240 gives 0.
            value = (input.getValue() - 240) / 10.0f;
        } catch (Throwable e) {
            e.printStackTrace();
            value = null;
        }
        if (value != null) {
            callback.invoke(value);
        }
    }
}
