/*
 * Applies a fixed preset scale to a ScaleSliderControl and publishes it at once.
 */
package app.effects.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PresetClickListener implements View.OnClickListener {
    public final ScaleSliderControl control;
    public final float value;

    public PresetClickListener(ScaleSliderControl control, float value) {
        this.control = control;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        final ScaleSliderControl control = this.control;
        Intrinsics.checkNotNullParameter(control, "this$0");
        // Setting the slider first matters, since pushValue reads the value back from the slider,
        // clamped and rounded.
        control.setScaleValue(value);
        control.pushValue();
    }
}
