/*
 * Builds the Pitch card's controls and keeps the slider, the value button and the published pitch
 * in step. Every input path, whether slider release, preset, picker or incoming state, goes
 * through setSemitones, which rounds, clamps and relabels; user inputs then call pushValue to
 * publish the ratio, while incoming state is only shown. createContent must run first, since it
 * sets effectsClient and the view fields the other methods use.
 */
package app.effects.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import app.audio.engine.EffectEvent;
import app.audio.engine.EffectsState;
import app.effects.layout.ScaleControlLayout;
import app.main.UiEnv;
import player.ui.EffectCard;
import player.ui.EffectsRegistry;

import kotlin.ranges.RangesKt;

/**
 * The Pitch card: its slider is in semitones, two octaves either way, and the pitch is
 * 2^(semitones / 12), as PlaybackStateSupplier reads it. The value button opens a picker in tenths
 * of a semitone (PickerConfirmListener); the presets 25 % to 400 % are -24 to +24 semitones.
 */
public final class PitchEffect extends EffectCard {
    public EffectsRegistry effectsClient;
    public MaterialButton valueButton;
    public Slider valueSlider;

    @Override
    public final View createContent(UiEnv env, ViewGroup parent, EffectsRegistry effectsClient) {
        this.effectsClient = effectsClient;
        LinearLayout root = new ScaleControlLayout(env.activity).root;
        valueButton = root.findViewById(R.id.buttonValue);
        valueSlider = (Slider) root.findViewById(R.id.slider);
        valueSlider.setValueFrom(-24.0f);
        valueSlider.setValueTo(24.0f);
        valueSlider.setLabelFormatter(PitchEffect::format);
        // Starts at 0 semitones, a pitch ratio of 1.
        setSemitones(0.0f);
        valueSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public final void onStartTrackingTouch(Slider slider) {
            }

            @Override
            public final void onStopTrackingTouch(Slider slider) {
                updateButtonText();
                pushValue();
            }
        });
        effectsClient.register(EffectEvent.STATE_CHANGED, (kotlin.jvm.functions.Function1<EffectsState.EffectsStateChange, kotlin.Unit>) state -> {
            // The ratio goes back to semitones as 12 times log2(pitch): 2.0 gives 12 and 0.5 gives
            // -12. There is no pushValue here, so a received state is not published back.
            setSemitones((float) (12.0 * Math.log(state.pitch) / Math.log(2.0)));
            return kotlin.Unit.INSTANCE;
        });
        valueButton.setOnClickListener(v -> showPicker(env.activity));
        int[] presets = {R.id.buttonPreset025, R.id.buttonPreset050, R.id.buttonPreset100, R.id.buttonPreset200, R.id.buttonPreset400};
        for (int i = 0; i < presets.length; i++) {
            // i from 0 to 4 gives -24, -12, 0, 12 and 24 semitones, ratios 0.25 to 4 matching the
            // labels.
            float semitones = 12.0f * (i - 2);
            root.findViewById(presets[i]).setOnClickListener(v -> {
                setSemitones(semitones);
                pushValue();
            });
        }
        return root;
    }

    static String format(float semitones) {
        // Signed with one decimal, such as +7.3 or -12.0; String.format uses the default locale,
        // so the separator may be a comma.
        return String.format("%+.1f", semitones);
    }

    public final void setSemitones(float semitones) {
        // Rounds to tenths before clamping: 7.34 becomes 7.3, and 30 becomes 24.
        valueSlider.setValue(RangesKt.coerceIn(Math.round(semitones * 10.0f) / 10.0f, -24.0f, 24.0f));
        updateButtonText();
    }

    public final void updateButtonText() {
        valueButton.setText(format(valueSlider.getValue()));
    }

    public final void pushValue() {
        // For example 7 semitones give about 1.498; the 0.25 to 4 clamp matches the ±24 semitone
        // limits.
        double pitch = RangesKt.coerceIn((float) Math.pow(2.0, valueSlider.getValue() / 12.0), 0.25f, 4.0f);
        effectsClient.publish(EffectEvent.PITCH, pitch);
    }

    /** Picker values are tenths of a semitone offset by 240, so 0 to 480 is -24.0 to +24.0. */
    public final void showPicker(Activity activity) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(480);
        picker.setFormatter(value -> format((value - 240) / 10.0f));
        // For example -3.5 semitones round to -35 tenths and open the picker at 205.
        picker.setValue(Math.round(valueSlider.getValue() * 10.0f) + 240);
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(picker);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(layout);
        dialogBuilder.setPositiveButton(R.string.ok, new PickerConfirmListener(new PickerValueUpdater(this), picker));
        dialogBuilder.setNegativeButton(R.string.cancel, new PercentCancelListener());
        dialogBuilder.create().show();
    }
}
