package app.audio.engine;

import app.command.CommandCaller;
import app.command.CommandSender;

/**
 * Sends the tempo store's values to the clients under EffectEvent.STATE.
 */
public final class EffectsState extends CommandSender {
    public final TempoPrefsStore store;

    public EffectsState(TempoPrefsStore store, CommandCaller caller) {
        super(caller);
        this.store = store;
    }

    @Override
    public void sendState() {
        TempoPrefsStore s = store;
        send(EffectEvent.STATE, new EffectsStateChange(s.tempo, s.pitch, s.rate, s.engineType, s.engineParams));
    }

    /** One snapshot of tempo, pitch, rate and engine; primaryValue is tempo, secondaryValue rate. */
    public static final class EffectsStateChange {
        public final double tempo;
        public final double pitch;
        public final double rate;
        public final EngineType engineType;
        public final EffectSettings engineParams;
        public final double primaryValue;
        public final double secondaryValue;
        public final EffectSettings settings;

        public EffectsStateChange(double tempo, double pitch, double rate, EngineType engineType, EffectSettings engineParams) {
            this.tempo = tempo;
            this.pitch = pitch;
            this.rate = rate;
            this.engineType = engineType;
            this.engineParams = engineParams;
            this.primaryValue = tempo;
            this.secondaryValue = rate;
            this.settings = engineParams;
        }
    }
}
