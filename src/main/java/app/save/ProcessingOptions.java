/*
 * An immutable holder that carries tempo, pitch, rate, the engine type and that engine's effect
 * settings together. Its fields are final, so the values can only be given through the
 * constructor.
 */
package app.save;

import app.audio.engine.EffectSettings;
import app.audio.engine.EngineType;

/**
 * The effect settings a save is processed with, as the player bar shows them when the export
 * dialog opens.
 */
public class ProcessingOptions {
    public final double tempo;
    public final double pitch;
    public final double rate;
    public final EngineType engine;
    public final EffectSettings engineParams;

    public ProcessingOptions(double tempo, double pitch, double rate, EngineType engine, EffectSettings engineParams) {
        this.tempo = tempo;
        this.pitch = pitch;
        this.rate = rate;
        this.engine = engine;
        this.engineParams = engineParams;
    }
}
