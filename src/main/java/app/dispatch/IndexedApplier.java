/*
 * Each instance is fixed to one kind at construction and casts target and value to what that kind
 * expects. For kinds 2 to 6 it writes the store field, echoes it to the listener, then recomputes
 * speed, saves and sends state, in that order.
 */
package app.dispatch;

import app.audio.engine.EffectSettings;
import app.audio.engine.EngineType;
import app.audio.engine.TempoPrefsStore;
import app.command.Applier;
import app.tempo.effect.RangeEffect;

import kotlin.Pair;

/**
 * One applier for several commands, chosen by kind: 1 sets the loop range of a RangeEffect (ms);
 * 2 to 6 set tempo, pitch, rate, engine settings or engine type on a TempoPrefsStore, tell its
 * listener, save and send the new state.
 */
public final class IndexedApplier implements Applier {
    public final int kind;

    public IndexedApplier(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(Object target, Object value) {
        if (kind == 1) {
            RangeEffect range = (RangeEffect) target;
            Pair<?, ?> pair = (Pair<?, ?>) value;
            range.start = ((Number) pair.getFirst()).longValue();
            range.end = ((Number) pair.getSecond()).longValue();
            // Kind 1 notifies and persists the range, then returns before the speed, save and send
            // steps below.
            range.notifyChanged();
            range.persist();
            return;
        }
        TempoPrefsStore store = (TempoPrefsStore) target;
        TempoPrefsStore.Listener listener = store.listener;
        switch (kind) {
            case 2:
                // Kinds 2 to 4 need a boxed Double; any other Number type fails the cast.
                store.tempo = (Double) value;
                listener.setTempo(store.tempo);
                break;
            case 3:
                store.pitch = (Double) value;
                listener.setPitch(store.pitch);
                break;
            case 4:
                store.rate = (Double) value;
                listener.setRate(store.rate);
                break;
            case 5:
                store.engineParams = (EffectSettings) value;
                listener.setEngineParams(store.engineParams);
                break;
            // Every kind other than 1 to 5 ends here: an id of 2 is SONIC, 3 is SOUNDTOUCH_MANUAL,
            // and any other id SOUNDTOUCH.
            default:
                int id = (Integer) value;
                store.engineType = id == 2 ? EngineType.SONIC : id == 3 ? EngineType.SOUNDTOUCH_MANUAL : EngineType.SOUNDTOUCH;
                listener.setEngineType(store.engineType);
                break;
        }
        // Speed is tempo times rate, so 1.5 and 0.8 give 1.2, recomputed after every change.
        listener.setSpeed(store.tempo * store.rate);
        store.save();
        store.commands.sendState();
    }
}
