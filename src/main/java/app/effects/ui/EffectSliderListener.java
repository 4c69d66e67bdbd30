/*
 * Slider touch listener that acts only when the user lifts off. It turns the slider position into
 * an integer bounded by min and max. It then publishes that integer, paired with its effect type,
 * under the band range key of the host panel's effects registry. Dragging alone publishes nothing.
 */
package app.effects.ui;

import app.equalizer.EqualizerParams;
import app.slider.Slider;
import app.slider.SliderListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import player.ui.EffectsRegistry;

public final class EffectSliderListener implements SliderListener {
    public final int effectType;
    public final EqualizerPanel host;
    /**
     * min and max bound the published value after it has been scaled by 100, not the raw slider
     * value.
     */
    public final int max;
    public final int min;

    public EffectSliderListener(int i, int i2, EqualizerPanel equalizerPanel, int i3) {
        this.min = i;
        this.max = i2;
        this.host = equalizerPanel;
        this.effectType = i3;
    }

    @Override // app.slider.SliderListener
    public final void onStartTrackingTouch(Object obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
    }

    @Override // app.slider.SliderListener
    public final void onStopTrackingTouch(Object obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        float value = slider.getValue();
        int i = this.min;
        int i2 = this.max;
        // The slider value is rounded, multiplied by 100, then clamped; e.g. 3.6 with min -1500
        // and max 1500 becomes 400. coerceIn throws if min exceeds max.
        int clamp = RangesKt.coerceIn(MathKt.roundToInt(value) * 100, i, i2);
        // If the host's effectsClient is still null, the uninitialized-property exception is
        // thrown and nothing is published.
        EffectsRegistry effectsRegistry = this.host.effectsClient;
        if (effectsRegistry != null) {
            effectsRegistry.publish(EqualizerParams.bandRangeKey, new Pair(Integer.valueOf(this.effectType), Integer.valueOf(clamp)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
            throw null;
        }
    }
}
