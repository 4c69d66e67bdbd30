/*
 * Applies a value chosen in the number-picker dialog. The row's setter builds new settings from
 * the panel's current ones, every manual row is refreshed to show them, and the result is
 * published to the registry as SETTINGS.
 */
package app.effects.ui;

import app.audio.engine.EffectEvent;
import app.audio.engine.EffectSettings;
import player.ui.EffectsRegistry;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SliderRowPickerListener extends Lambda implements Function1 {
    public final TimeStretchPanel outer;
    public final Function2 valueSetter;

    public SliderRowPickerListener(TimeStretchPanel outer, Function2 valueSetter) {
        super(1);
        this.outer = outer;
        this.valueSetter = valueSetter;
    }

    @Override
    public Object invoke(Object p1) {
        // The value is used as received, with no clamping here; the only bounds in view are the
        // picker's own minimum and maximum.
        int value = ((Number)p1).intValue();
        TimeStretchPanel outer = this.outer;
        outer.settings = (EffectSettings)this.valueSetter.invoke(outer.settings, value);
        TimeStretchPanel.ManualSliderGroup manual = outer.manualGroup;
        if (manual != null) {
            for (TimeStretchPanel.SliderRow row : (ArrayList<TimeStretchPanel.SliderRow>) manual.sliderRows) {
                row.refresh();
            }
        }

        EffectsRegistry client = outer.effectsClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
            throw null;
        }

        // Published only after settings and rows are updated, so the panel already shows what it
        // sends; throws if createContent never set the registry.
        client.publish(EffectEvent.SETTINGS, outer.settings);

        return Unit.INSTANCE;
    }
}
