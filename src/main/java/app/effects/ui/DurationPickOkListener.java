/*
 * Positive-button handler for the duration picker that reads the minutes, seconds and ms pickers.
 * It combines them into one signed millisecond total and passes it to the callback. The sign comes
 * from the start value's negative flag, because the pickers only hold non-negative parts.
 */
package app.effects.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import player.ui.ParsedTime;

public final class DurationPickOkListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final NumberPicker minutesPicker;
    /**
     * Start time the dialog was opened with; only its negative flag is read.
     */
    public final ParsedTime parsedTime;
    public final NumberPicker msPicker;
    public final NumberPicker secondsPicker;

    public DurationPickOkListener(Function1 function1, ParsedTime parsedTime, NumberPicker numberPicker, NumberPicker numberPicker2, NumberPicker numberPicker3) {
        this.callback = function1;
        this.parsedTime = parsedTime;
        this.msPicker = numberPicker;
        this.secondsPicker = numberPicker2;
        this.minutesPicker = numberPicker3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Long number;
        NumberPicker numberPicker = this.msPicker;
        NumberPicker numberPicker2 = this.secondsPicker;
        NumberPicker numberPicker3 = this.minutesPicker;
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$callback");
        ParsedTime parsedTime = this.parsedTime;
        Intrinsics.checkNotNullParameter(parsedTime, "$pt");
        // Any failure while reading the pickers is logged and leaves number null, so the callback
        // is skipped instead of receiving a partial value.
        try {
            boolean z = parsedTime.negative;
            Intrinsics.checkNotNullExpressionValue(numberPicker, "msPicker");
            long value = numberPicker.getValue();
            Intrinsics.checkNotNullExpressionValue(numberPicker2, "secondsPicker");
            long value2 = numberPicker2.getValue();
            Intrinsics.checkNotNullExpressionValue(numberPicker3, "minutesPicker");
            long value3 = numberPicker3.getValue();
            long j = 1000;
            // Total is minutes*60000 + seconds*1000 + ms, negated when the start was negative;
            // e.g. 2 min, 5 s and 300 ms give 125300.
            number = Long.valueOf(((value3 * j * 60) + ((value2 * j) + value)) * (z ? -1 : 1));
        } catch (Throwable th) {
            th.printStackTrace();
            number = null;
        }
        if (number != null) {
            function1.invoke(number);
        }
    }
}
