/*
 * Listener for the seconds picker that ignores the old and new values and reruns the ms checker,
 * since reaching or leaving the last allowed second changes the ms cap.
 */
package app.effects.ui;

import android.widget.NumberPicker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecondsChangeListener implements NumberPicker.OnValueChangeListener {
    public final Function0 spChecker;

    public SecondsChangeListener(MsPickerChecker msPickerChecker) {
        this.spChecker = msPickerChecker;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        Function0 msPickerChecker = this.spChecker;
        Intrinsics.checkNotNullParameter(msPickerChecker, "$spChecker");
        msPickerChecker.invoke();
    }
}
