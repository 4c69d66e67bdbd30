package pairs;

import app.command.Applier;
import app.equalizer.EqualizerEffect;

import kotlin.Pair;

/** Sets one band's level: the value is (band, level). */
public final class PairCodec implements Applier {
    @Override
    public void apply(Object target, Object value) {
        EqualizerEffect effect = (EqualizerEffect) target;
        Pair<?, ?> pair = (Pair<?, ?>) value;
        int band = ((Number) pair.getFirst()).intValue();
        int level = ((Number) pair.getSecond()).intValue();
        int[] levels = effect.model.levels;
        if (band < 0 || band >= levels.length) return;
        levels[band] = level;
        try {
            if (effect.equalizer != null) {
                effect.equalizer.setBandLevel((short) band, (short) level);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        effect.saveModel();
        effect.stateCommand.sendState();
    }
}
