/*
 * Opens a percentage dialog for a ScaleSliderControl: a NumberPicker preset to the current scale
 * sits in a padded frame, and the positive button receives the picker together with a
 * SliderValueUpdater that applies and publishes a chosen scale.
 */
package app.effects.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.google.android.material.slider.Slider;

import app.main.UiEnv;
import app.util.DensityUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class ValueButtonClickListener implements View.OnClickListener {
    public final UiEnv env;
    public final ScaleSliderControl control;

    public ValueButtonClickListener(UiEnv env, ScaleSliderControl control) {
        this.env = env;
        this.control = control;
    }

    @Override
    public final void onClick(View v) {
        final UiEnv env = this.env;
        Intrinsics.checkNotNullParameter(env, "$env");
        final ScaleSliderControl control = this.control;
        Intrinsics.checkNotNullParameter(control, "this$0");
        final Slider slider = control.valueSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueSlider");
            throw null;
        }
        // Same exponent-to-scale mapping as the control: a slider at 1 gives scale 2.
        float currentScale = RangesKt.coerceIn((float) Math.pow(2.0, slider.getValue()), 0.25f, 4.0f);
        final SliderValueUpdater update = new SliderValueUpdater(control);
        final Activity activity = env.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        final NumberPicker picker = new NumberPicker(activity);
        // The 25..400 range matches the control's 0.25..4 scale in percent.
        picker.setMinValue(25);
        picker.setMaxValue(400);
        // Example: scale 2 gives 200; rounding and then clamping keeps the start value inside the
        // picker range.
        picker.setValue(RangesKt.coerceIn(MathKt.roundToInt(currentScale * 100), 25, 400));
        // The 8 dp margin is converted to pixels for the current screen density and applied on all
        // four sides.
        int padding = DensityUtils.dpToPx(activity, 8);
        final ViewGroup layout = new FrameLayout(activity);
        int matchParent = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(matchParent, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, padding, padding, padding);
        picker.setLayoutParams(layoutParams);
        layout.addView(picker);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(layout);
        // Both the updater and the picker go to the OK listener; nothing is applied when the
        // dialog merely opens.
        var ok = new PercentPickOkListener(update, picker);
        dialogBuilder.setPositiveButton(R.string.ok, ok);
        var cancel = new PercentCancelListener();
        dialogBuilder.setNegativeButton(R.string.cancel, cancel);
        dialogBuilder.create().show();
    }
}
