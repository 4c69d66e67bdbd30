/*
 * Builds and runs a scale control card: createContent inflates the layout, wires the value button,
 * the slider, five preset buttons and a state observer, and returns the root. The slider holds a
 * base-2 exponent; getCurrentValue and updateButtonText turn it into a scale, and setScaleValue
 * goes the other way. User actions publish the scale through effectsClient under this card's
 * command, while incoming STATE_CHANGED events only move the slider, so they are not echoed back.
 * createContent must run before the other methods, because each one throws while its views or
 * client are still unset.
 */
package app.effects.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import app.audio.engine.EffectEvent;
import app.audio.engine.EffectsState;
import app.command.Commands;
import app.effects.layout.ScaleControlLayout;
import app.main.UiEnv;
import player.ui.EffectCard;
import player.ui.EffectsRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * The slider value is an exponent of two; the resulting scale is clamped to 0.25..4.
 */
public abstract class ScaleSliderControl extends EffectCard {
    /**
     * Command under which the current scale is published.
     */
    public final Commands.Command<Double> command;
    public EffectsRegistry effectsClient;
    public MaterialButton valueButton;
    public Slider valueSlider;
    public LinearLayout view;
    /**
     * Picks from each state change the value this card mirrors.
     */
    public final kotlin.jvm.functions.Function1<EffectsState.EffectsStateChange, Double> valueSelector;

    public static final class Companion {
    }

    public ScaleSliderControl(Commands.Command<Double> command, kotlin.jvm.functions.Function1<? super EffectsState.EffectsStateChange, Double> valueSelector) {
        super();
        Intrinsics.checkNotNullParameter(command, "command");
        this.command = command;
        this.valueSelector = (kotlin.jvm.functions.Function1<EffectsState.EffectsStateChange, Double>) valueSelector;
    }

    @Override
    public final View createContent(UiEnv env, ViewGroup parent, EffectsRegistry effectsClient) {
        // Stored first so pushValue can reach the client once the listeners start firing.
        this.effectsClient = effectsClient;
        final LinearLayout root = new ScaleControlLayout(env.activity).root;
        this.view = root;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        final View buttonView = root.findViewById(R.id.buttonValue);
        Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.buttonValue)");
        final MaterialButton button = (MaterialButton) buttonView;
        this.valueButton = button;
        button.setOnClickListener(new ValueButtonClickListener(env, this));
        final View content = this.view;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        final View sliderView = content.findViewById(R.id.slider);
        Intrinsics.checkNotNullExpressionValue(sliderView, "view.findViewById(R.id.valueSlider)");
        final Slider slider = (Slider) sliderView;
        this.valueSlider = slider;
        // Exponent range: 2^-2 = 0.25 up to 2^2 = 4.
        slider.setValueTo(2.0f);
        slider.setValueFrom(-2.0f);
        final Slider formatSlider = this.valueSlider;
        if (formatSlider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueSlider");
            throw null;
        }
        formatSlider.setLabelFormatter(new I.ScaleLabelFormatter(5));
        // Starts at exponent 0 (scale 1, shown as 100%); this needs valueSlider and valueButton
        // already assigned, since setScaleValue updates both.
        setScaleValue(1.0f);
        final Slider baseSlider = this.valueSlider;
        if (baseSlider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueSlider");
            throw null;
        }
        baseSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public final void onStartTrackingTouch(Slider obj) {
                final Slider e = obj;
                Intrinsics.checkNotNullParameter(e, "slider");
            }

            @Override
            public final void onStopTrackingTouch(Slider obj) {
                final Slider e = obj;
                Intrinsics.checkNotNullParameter(e, "slider");
                updateButtonText();
                pushValue();
            }
        });

        final class StateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            StateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                final EffectsState.EffectsStateChange value = (EffectsState.EffectsStateChange) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                // Uses setScaleValue rather than pushValue, so mirrored state never triggers
                // another publish.
                setScaleValue((float) ((Number) valueSelector.invoke(value)).doubleValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        effectsClient.register(EffectEvent.STATE_CHANGED, new StateObserver());

        // Each preset is an exact power of two, landing on exponents -2, -1, 0, 1 and 2.
        bindPresetButton(R.id.buttonPreset025, 0.25f);
        bindPresetButton(R.id.buttonPreset050, 0.5f);
        bindPresetButton(R.id.buttonPreset100, 1.0f);
        bindPresetButton(R.id.buttonPreset200, 2.0f);
        bindPresetButton(R.id.buttonPreset400, 4.0f);
        final LinearLayout returnView = this.view;
        if (returnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return returnView;
    }

    public final void bindPresetButton(int id, float value) {
        final View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        ((MaterialButton) view.findViewById(id)).setOnClickListener(new PresetClickListener(this, value));
    }

    public final double getCurrentValue() {
        final Slider slider = this.valueSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueSlider");
            throw null;
        }
        // Example: slider 0.5 gives 2^0.5 = 1.4142; times 100 this rounds to 141, so 1.41 is
        // returned, rounded to hundredths within 0.25..4.
        float value = RangesKt.coerceIn((float) Math.pow(2.0, slider.getValue()), 0.25f, 4.0f);
        return MathKt.roundToInt((double) value * 100) / 100.0d;
    }

    public final void pushValue() {
        var effectsClient = this.effectsClient;
        if (effectsClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectsClient");
            throw null;
        }
        // Rereads the slider, so the published value is the clamped, rounded scale rather than the
        // raw number a caller set.
        Double value = getCurrentValue();
        effectsClient.publish(command, value);
    }

    public final void setScaleValue(float value) {
        var baseSlider = this.valueSlider;
        if (baseSlider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueSlider");
            throw null;
        }
        // Log base 2 of the scale, e.g. 0.5 gives -1 and 8 gives 3, which is clamped to 2 (scale
        // 4); a value of 0 yields negative infinity and clamps to -2.
        var exponent = Math.log(value) / Math.log(2.0);
        baseSlider.setValue(RangesKt.coerceIn((float) exponent, -2.0f, 2.0f));
        updateButtonText();
    }

    public final void updateButtonText() {
        final TextView textView = this.valueButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonValue");
            throw null;
        }
        final Slider slider = this.valueSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueSlider");
            throw null;
        }
        // Same exponent-to-scale mapping as getCurrentValue, shown as a whole percent: exponent
        // 0.5 displays 141%.
        textView.setText(MathKt.roundToInt(RangesKt.coerceIn((float) Math.pow(2.0, slider.getValue()), 0.25f, 4.0f) * 100) + "%");
    }
}
