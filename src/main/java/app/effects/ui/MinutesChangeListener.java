/*
 * Listener for the minutes picker that ignores the old and new values and reruns the minutes
 * checker, which recomputes the seconds and ms caps from the pickers' current values.
 */
package app.effects.ui;

import android.widget.NumberPicker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MinutesChangeListener implements NumberPicker.OnValueChangeListener {
    public final Function0 mpChecker;

    public MinutesChangeListener(MinutesPickerChecker minutesPickerChecker) {
        this.mpChecker = minutesPickerChecker;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        Function0 minutesPickerChecker = this.mpChecker;
        Intrinsics.checkNotNullParameter(minutesPickerChecker, "$mpChecker");
        minutesPickerChecker.invoke();
    }
}
