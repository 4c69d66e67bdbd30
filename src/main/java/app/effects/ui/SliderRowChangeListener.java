/*
 * Commits a time-stretch slider row once the user lifts their finger. The slider's value is
 * rounded and clamped, applied to the panel's settings through the row's setter, all manual rows
 * are refreshed, and the new settings are published. Nothing happens while dragging.
 */
package app.effects.ui;

import com.google.android.material.slider.Slider;

import app.audio.engine.EffectEvent;
import app.audio.engine.EffectSettings;
import player.ui.EffectsRegistry;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class SliderRowChangeListener implements Slider.OnSliderTouchListener {
    public final int minValue;
    public final int maxValue;
    public final TimeStretchPanel outer;
    public final Function2 valueSetter;

    public SliderRowChangeListener(int minValue, int maxValue, TimeStretchPanel outer, Function2 valueSetter) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.outer = outer;
        this.valueSetter = valueSetter;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");

        // The value is rounded to the nearest int, so 42.6 becomes 43, and a value outside the
        // row's bounds is pulled back to the nearest bound.
        int value = RangesKt.coerceIn(MathKt.roundToInt(slider.getValue()), this.minValue, this.maxValue);
        TimeStretchPanel outer = this.outer;
        outer.settings = (EffectSettings)this.valueSetter.invoke(outer.settings, value);
        TimeStretchPanel.ManualSliderGroup manual = outer.manualGroup;
        if (manual != null) {
            for (TimeStretchPanel.SliderRow row : (ArrayList<TimeStretchPanel.SliderRow>) manual.sliderRows) {
                // Every row is refreshed, not just this one, so all button labels and sliders show
                // the new settings before they are published.
                row.refresh();
            }
        }

        EffectsRegistry client = outer.effectsClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
            throw null;
        }

        // Publishing comes last, after settings and rows are updated; it throws if createContent
        // never stored the registry.
        client.publish(EffectEvent.SETTINGS, outer.settings);
    }
}
