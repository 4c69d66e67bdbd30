package app.audio.engine;

import media.decode.AudioFormat;

/**
 * The time-stretch engine; id is the value stored in preferences and sent to the UI.
 */
public enum EngineType {
    SOUNDTOUCH(1),
    SONIC(2),
    SOUNDTOUCH_MANUAL(3);

    public final int id;
    public final int value;

    EngineType(int id) {
        this.id = id;
        this.value = id;
    }

    /** SoundTouch picks its own windows unless manual; Sonic takes no settings. */
    public AudioEngine createEngine(AudioFormat format, EffectSettings settings) {
        switch (this) {
            case SONIC:
                return new SonicEngine(format);
            case SOUNDTOUCH_MANUAL:
                return new SoundTouchEngine(format, settings);
            default:
                return new SoundTouchEngine(format, null);
        }
    }

    public AudioEngine createProcessor(AudioFormat format, EffectSettings settings) {
        return createEngine(format, settings);
    }
}
