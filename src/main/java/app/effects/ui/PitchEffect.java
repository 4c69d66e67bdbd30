package app.effects.ui;

import app.audio.engine.EffectEvent;
import app.audio.engine.EffectsState;

/**
 * Scale slider for pitch, showing the pitch of the service's state.
 */
public final class PitchEffect extends ScaleSliderControl {
    public PitchEffect() {
        super(EffectEvent.PITCH, (T3.l_2<EffectsState.EffectsStateChange, Double>) state -> state.pitch);
    }
}
