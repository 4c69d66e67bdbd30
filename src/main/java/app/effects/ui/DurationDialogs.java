/*
 * Builds and shows a modal dialog of three number pickers for minutes, seconds and milliseconds,
 * then returns the chosen total through a callback. The combined value can't exceed a limit. Two
 * checker functions keep the pickers' upper bounds consistent. Changing minutes reruns
 * MinutesPickerChecker, which caps seconds and then runs MsPickerChecker; changing seconds reruns
 * MsPickerChecker only. clampMaxValue is the shared step that resets a picker's bound and pulls
 * its current value into range.
 */
package app.effects.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import app.R;
import app.time.ColorResolver;
import app.ui.dialog.DialogBuilder;
import app.util.DensityUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import player.ui.ParsedTime;

public final class DurationDialogs {
    /**
     * Shows a minutes/seconds/ms picker starting at startMs with limitMs as the upper limit, then
     * sends the picked total to function1.
     */
    public static void showDurationPicker(Activity activity, long startMs, long limitMs, Function1 function1) {
        Intrinsics.checkNotNullParameter(activity, "context");
        ParsedTime start = ColorResolver.parseDuration(startMs);
        ParsedTime limit = ColorResolver.parseDuration(limitMs);
        // A limit under one second lets ms reach only the limit's own ms field; any limit of a
        // second or more allows 0..999 here. E.g. limitMs 61500 gives 999.
        long maxMs = limitMs >= 1000 ? 999L : limit.ms;
        // Same rule for seconds: a limit of a minute or more allows 0..59, and the checkers
        // tighten this only for the final minute.
        long maxSeconds = limitMs >= 60000 ? 59L : limit.seconds;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_time, (ViewGroup) null);
        int dpToPx = DensityUtils.dpToPx(activity, 8);
        FrameLayout frameLayout = new FrameLayout(activity);
        NumberPicker numberPicker = (NumberPicker) inflate.findViewById(R.id.msPicker);
        Intrinsics.checkNotNullExpressionValue(numberPicker, "msPicker");
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue((int) maxMs);
        numberPicker.setValue((int) start.ms);
        NumberPicker numberPicker2 = (NumberPicker) inflate.findViewById(R.id.secondsPicker);
        Intrinsics.checkNotNullExpressionValue(numberPicker2, "secondsPicker");
        numberPicker2.setMinValue(0);
        numberPicker2.setMaxValue((int) maxSeconds);
        numberPicker2.setValue((int) start.seconds);
        NumberPicker numberPicker3 = (NumberPicker) inflate.findViewById(R.id.minutesPicker);
        Intrinsics.checkNotNullExpressionValue(numberPicker3, "minutesPicker");
        numberPicker3.setMinValue(0);
        // Minutes are capped only by the limit's minutes field; the seconds and ms caps for the
        // final minute come from the checkers.
        numberPicker3.setMaxValue((int) limit.minutes);
        numberPicker3.setValue((int) start.minutes);
        // The ms checker is built first because the minutes checker calls it after adjusting
        // seconds.
        MsPickerChecker msPickerChecker = new MsPickerChecker(numberPicker3, limit, numberPicker2, numberPicker, maxMs);
        MinutesPickerChecker minutesPickerChecker = new MinutesPickerChecker(numberPicker3, limit, numberPicker2, maxSeconds, msPickerChecker);
        numberPicker2.setOnValueChangedListener(new SecondsChangeListener(msPickerChecker));
        numberPicker3.setOnValueChangedListener(new MinutesChangeListener(minutesPickerChecker));
        // Run once before showing, so a start value already at the last allowed minute gets its
        // seconds and ms caps applied at once.
        minutesPickerChecker.invoke();
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
        inflate.setLayoutParams(layoutParams);
        frameLayout.addView(inflate);
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.params.view = frameLayout;
        // The OK listener gets the start ParsedTime only to reapply its negative flag to the
        // picked total.
        dialogBuilder.setPositiveButton(R.string.ok, new DurationPickOkListener(function1, start, numberPicker, numberPicker2, numberPicker3));
        dialogBuilder.setNegativeButton(R.string.cancel, new DurationCancelListener());
        dialogBuilder.create().show();
    }

    /**
     * Sets the picker's maximum to j and keeps its value if it fits, otherwise lowers it to j;
     * e.g. value 45 with j 30 ends at 30. The value is captured before the new maximum and
     * reapplied after it.
     */
    public static final void clampMaxValue(NumberPicker numberPicker, long j) {
        int value = numberPicker.getValue();
        int min = Math.min(value, (int) j);
        numberPicker.setMaxValue((int) j);
        numberPicker.setValue(min);
    }
}
