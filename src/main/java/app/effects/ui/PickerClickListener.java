/*
 * Opens a number-picker dialog when a time-stretch slider row's value button is tapped. The picker
 * starts at the row's current value, read from the panel's settings and limited to the row's
 * bounds. OK passes the picker and bounds to NumberPickerOkListener, together with a
 * SliderRowPickerListener that applies the value through valueMaker; Cancel uses
 * EffectCancelListener.
 */
package app.effects.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertController;

import dialog.DialogBuilder;
import app.audio.engine.EffectSettings;
import app.main.UiEnv;
import app.util.DensityUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PickerClickListener implements android.view.View.OnClickListener {
    public final TimeStretchPanel outer;
    public final TimeStretchPanel.SliderRow row;
    public final int minValue;
    public final int maxValue;
    /**
     * The row's setter, which turns the current settings and a new int into new settings.
     */
    public final Function2 valueMaker;

    public PickerClickListener(TimeStretchPanel outer, TimeStretchPanel.SliderRow row, int minValue, int maxValue, Function2 valueMaker) {
        this.outer = outer;
        this.row = row;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueMaker = valueMaker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        TimeStretchPanel outer = this.outer;
        TimeStretchPanel.SliderRow row = this.row;

        // Throws if the panel's environment was never set, which only happens once createContent
        // has run.
        UiEnv env = outer.environment;
        if (env == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }

        // Current value
        EffectSettings stateValue = outer.settings;
        int currentValue = ((Number)row.valueGetter.invoke(stateValue)).intValue();

        SliderRowPickerListener durationChangeListener = new SliderRowPickerListener(outer, this.valueMaker);
        Activity context = env.activity;
        Intrinsics.checkNotNullParameter(context, "context");

        NumberPicker picker = new NumberPicker(context);
        int min = this.minValue;
        picker.setMinValue(min);
        int max = this.maxValue;
        picker.setMaxValue(max);
        // The starting value is clamped: for bounds 10 to 180, a stored 200 opens at 180 and a
        // stored 4 opens at 10.
        picker.setValue(RangesKt.coerceIn(currentValue, min, max));

        // An 8 dp margin around the picker inside a full-width frame, converted to pixels for this
        // screen.
        int p = DensityUtils.dpToPx(context, 8);

        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.setMargins(p, p, p, p);
        picker.setLayoutParams(params);
        container.addView(picker);

        DialogBuilder builder = new DialogBuilder(context);
        AlertController.AlertParams ap = builder.params;
        // The frame is set as the dialog's custom view directly on the builder's AlertParams.
        ap.mView = container;

        builder.setPositiveButton(R.string.ok, new NumberPickerOkListener(durationChangeListener, picker, min, max));
        builder.setNegativeButton(R.string.cancel, new EffectCancelListener());

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
