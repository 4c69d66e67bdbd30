/*
 * Zero-argument function that sets the ms picker's upper bound from the current minute and second.
 * It runs when seconds change and at the end of each minutes check. Only the exact last allowed
 * minute and second together get the limit's ms field; any other pair gets $maxMs.
 */
package app.effects.ui;

import android.widget.NumberPicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import player.ui.ParsedTime;

// Limits the ms picker when the last allowed minute and second are selected.
public final class MsPickerChecker extends Lambda implements Function0 {
    /**
     * Ms cap outside the final second: 999 when the limit is at least one second, else the limit's
     * own ms field.
     */
    public final long $maxMs;
    public final NumberPicker minutesPicker;
    public final NumberPicker msPicker;
    public final NumberPicker secondsPicker;
    public final ParsedTime time;

    public MsPickerChecker(NumberPicker numberPicker, ParsedTime parsedTime, NumberPicker numberPicker2, NumberPicker numberPicker3, long j) {
        super(0);
        this.minutesPicker = numberPicker;
        this.time = parsedTime;
        this.secondsPicker = numberPicker2;
        this.msPicker = numberPicker3;
        this.$maxMs = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long value = this.minutesPicker.getValue();
        ParsedTime parsedTime = this.time;
        long j = parsedTime.minutes;
        NumberPicker numberPicker = this.msPicker;
        long j2;
        // Both pickers must match the limit; e.g. a limit of 1 min 20 s 250 ms allows 0..250 at
        // 1:20, but 0..999 at 1:19 or 0:20.
        if (value == j && this.secondsPicker.getValue() == parsedTime.seconds) {
            Intrinsics.checkNotNullExpressionValue(numberPicker, "msPicker");
            j2 = parsedTime.ms;
        } else {
            Intrinsics.checkNotNullExpressionValue(numberPicker, "msPicker");
            j2 = this.$maxMs;
        }
        // Also pulls an ms value chosen earlier down to the new cap when it is above it.
        DurationDialogs.clampMaxValue(numberPicker, j2);
        return Unit.INSTANCE;
    }
}
