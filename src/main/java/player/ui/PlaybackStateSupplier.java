/*
 * Builds a SaveRequestHolder.PlaybackState snapshot from the effects panel's current controls:
 * tempo, pitch as a ratio, rate, the selected time-stretch engine and its settings.
 * PlayerBarController passes it to BottomBarController, which calls it when it needs the current
 * playback settings.
 */
package player.ui;

import app.audio.engine.EffectSettings;
import app.audio.engine.EngineType;
import app.functional.Function0;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import requests.SaveRequestHolder;
import com.google.android.material.slider.Slider;
import app.effects.ui.TimeStretchPanel;

public final class PlaybackStateSupplier extends Lambda implements Function0 {
    public final PlayerBarController controller;

    public PlaybackStateSupplier(PlayerBarController playerBarController) {
        super(0);
        this.controller = playerBarController;
    }

    @Override
    public final Object invoke() {
        EffectsPanel effectsPanel = this.controller.expandedBar;
        // expandedBar is created in PlayerBarController.onBind, so calling this before binding
        // throws.
        Intrinsics.checkNotNull(effectsPanel);
        double tempo = effectsPanel.tempoCard.getCurrentValue();
        Slider slider = effectsPanel.pitchCard.valueSlider;
        if (slider == null) {
            // The pitch slider is set up later than construction, and reading it before then fails
            // here with an uninitialized-property error.
            Intrinsics.throwUninitializedPropertyAccessException("valueSlider");
            throw null;
        }
        // 2^(semitones / 12), limited to two octaves either way
        double pitch = RangesKt.coerceIn((float) Math.exp((((double) slider.getValue()) / 12.0d) * 0.693147180559945d), 0.25f, 4.0f);
        double rate = effectsPanel.rateCard.getCurrentValue();
        TimeStretchPanel timeStretchPanel = effectsPanel.typeCard;
        EngineType engineType = timeStretchPanel.selectedMode;
        EffectSettings effectSettings = timeStretchPanel.settings;
        return new SaveRequestHolder.PlaybackState(tempo, pitch, rate, engineType, effectSettings);
    }
}
