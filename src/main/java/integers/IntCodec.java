/*
 * Applies a preset index, copies the resulting band levels into the model, then saves the model
 * and sends its state. With no live equalizer, a temporary one on the effect's session reads the
 * levels and is released in finally; with no session either, nothing happens.
 */
package integers;

import android.media.audiofx.Equalizer;

import app.command.Applier;
import app.equalizer.EqualizerEffect;

/** Applies a preset by index and takes its band levels into the model. */
public final class IntCodec implements Applier {
    @Override
    public void apply(Object target, Object value) {
        EqualizerEffect effect = (EqualizerEffect) target;
        int preset = ((Number) value).intValue();
        Equalizer eq = effect.equalizer;
        boolean probe = eq == null;
        try {
            if (probe) {
                if (effect.sessionId == null) return;
                eq = new Equalizer(0, effect.sessionId);
            }
            eq.usePreset((short) preset);
            int[] levels = effect.model.levels;
            for (int band = 0; band < levels.length; band++) {
                levels[band] = eq.getBandLevel((short) band);
            }
        } catch (Throwable t) {
            // A failure is printed, and the model is still saved and sent with whatever levels
            // were copied before the error.
            t.printStackTrace();
        } finally {
            if (probe && eq != null) eq.release();
        }
        effect.saveModel();
        effect.stateCommand.sendState();
    }
}
