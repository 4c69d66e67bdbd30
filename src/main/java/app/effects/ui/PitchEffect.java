package app.effects.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.Locale;

import app.audio.engine.EffectEvent;
import app.main.UiEnv;
import player.ui.EffectCard;
import player.ui.EffectsRegistry;

/**
 * The pitch card: a slider in semitones (-24..24, two octaves either way); the pitch factor
 * 2^(semitones / 12) is published when a drag ends.
 */
public final class PitchEffect extends EffectCard {
    public Slider valueSlider;
    public TextView valueText;
    public EffectsRegistry effectsClient;

    @Override
    public View createContent(UiEnv env, ViewGroup parent, EffectsRegistry effectsClient) {
        this.effectsClient = effectsClient;
        LinearLayout root = new LinearLayout(env.activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        valueText = new TextView(env.activity);
        root.addView(valueText, new LinearLayout.LayoutParams(-2, -2));
        Slider slider = new Slider(env.activity);
        slider.setValueFrom(-24f);
        slider.setValueTo(24f);
        slider.setStepSize(1f);
        slider.setValue(0f);
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider s) {
            }

            @Override
            public void onStopTrackingTouch(Slider s) {
                updateText();
                PitchEffect.this.effectsClient.publish(EffectEvent.PITCH, getCurrentValue());
            }
        });
        valueSlider = slider;
        root.addView(slider, new LinearLayout.LayoutParams(0, -2, 1f));
        updateText();
        return root;
    }

    /** The pitch factor of the slider's semitones, within 0.25..4. */
    public double getCurrentValue() {
        double factor = Math.pow(2.0, valueSlider.getValue() / 12.0);
        return Math.max(0.25, Math.min(4.0, factor));
    }

    public void updateText() {
        valueText.setText(String.format(Locale.US, "%+d", Math.round(valueSlider.getValue())));
    }
}
