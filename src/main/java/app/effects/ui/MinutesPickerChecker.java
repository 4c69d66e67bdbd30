/*
 * Zero-argument function that runs when minutes change and once when the duration dialog opens. It
 * keeps the seconds picker's upper bound in step with the selected minute, then chains to the ms
 * check.
 */
package app.effects.ui;

import android.widget.NumberPicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import player.ui.ParsedTime;

// Limits the seconds picker when the last allowed minute is selected, then rechecks the ms picker.
public final class MinutesPickerChecker extends Lambda implements Function0 {
    /**
     * Seconds cap for every minute before the last: 59 when the limit is at least a minute, else
     * the limit's own seconds field.
     */
    public final long $maxSeconds;
    /**
     * Runs after seconds are clamped, because lowering seconds can land on the last allowed second
     * and change the ms cap.
     */
    public final Function0 followUp;
    public final NumberPicker minutesPicker;
    public final NumberPicker secondsPicker;
    public final ParsedTime time;

    public MinutesPickerChecker(NumberPicker numberPicker, ParsedTime parsedTime, NumberPicker numberPicker2, long j, MsPickerChecker msPickerChecker) {
        super(0);
        this.minutesPicker = numberPicker;
        this.time = parsedTime;
        this.secondsPicker = numberPicker2;
        this.$maxSeconds = j;
        this.followUp = msPickerChecker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long value = this.minutesPicker.getValue();
        ParsedTime parsedTime = this.time;
        long j = parsedTime.minutes;
        NumberPicker numberPicker = this.secondsPicker;
        Intrinsics.checkNotNullExpressionValue(numberPicker, "secondsPicker");
        // E.g. a limit with minutes 2 and seconds 30 caps seconds at 30 when minute 2 is selected,
        // and at $maxSeconds for minute 0 or 1.
        long j2 = value == j ? parsedTime.seconds : this.$maxSeconds;
        DurationDialogs.clampMaxValue(numberPicker, j2);
        this.followUp.invoke();
        return Unit.INSTANCE;
    }
}
