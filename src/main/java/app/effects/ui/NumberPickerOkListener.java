/*
 * Positive-button handler for a single number picker dialog that clamps the picked integer into
 * min..max and hands it to the callback.
 */
package app.effects.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class NumberPickerOkListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final NumberPicker input;
    public final int max;
    public final int min;

    /**
     * The callback arrives as a SliderRowPickerListener but is stored and invoked only as a
     * Function1.
     */
    public NumberPickerOkListener(SliderRowPickerListener sliderRowPickerListener, NumberPicker numberPicker, int i, int i2) {
        this.callback = sliderRowPickerListener;
        this.input = numberPicker;
        this.min = i;
        this.max = i2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$callback");
        NumberPicker numberPicker = this.input;
        Intrinsics.checkNotNullParameter(numberPicker, "$input");
        // coerceIn keeps the result inside min..max even if the picker's own bounds differ; e.g.
        // value 120 with max 100 sends 100. min must not exceed max, or coerceIn throws.
        function1.invoke(Integer.valueOf(RangesKt.coerceIn(numberPicker.getValue(), this.min, this.max)));
    }
}
