/*
 * Applies an enabled flag to an EqualizerEffect. The flag is stored in the model, a live Equalizer
 * is built the first time it is enabled with a session id, and the flag is passed on to that
 * Equalizer. The model is then saved and the state sent, in every case.
 */
package booleans;

import android.media.audiofx.Equalizer;

import app.command.Applier;
import app.equalizer.EqualizerEffect;

/**
 * Turns the equalizer on or off; the live Equalizer is made on first enable with the model's
 * levels.
 */
public final class BooleanCodec implements Applier {
    @Override
    public void apply(Object target, Object value) {
        EqualizerEffect effect = (EqualizerEffect) target;
        boolean enabled = (Boolean) value;
        effect.model.enabled = enabled;
        try {
            // Disabling never creates an Equalizer, and enabling without a session id only records
            // the flag.
            if (effect.equalizer == null && enabled && effect.sessionId != null) {
                // Uses priority 0 on the effect's audio session, and each band gets the model's
                // level at the same index.
                Equalizer eq = new Equalizer(0, effect.sessionId);
                int[] levels = effect.model.levels;
                for (int band = 0; band < levels.length; band++) {
                    eq.setBandLevel((short) band, (short) levels[band]);
                }
                effect.equalizer = eq;
            }
            if (effect.equalizer != null) {
                effect.equalizer.setEnabled(enabled);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        effect.saveModel();
        effect.stateCommand.sendState();
    }
}
