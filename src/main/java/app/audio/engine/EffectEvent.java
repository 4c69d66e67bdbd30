package app.audio.engine;

import app.command.Codec;
import app.command.KeySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tempo key set (id 3): commands from the UI and the state sent back under 101.
 */
public final class EffectEvent extends KeySet {
    public static final EffectEvent INSTANCE = new EffectEvent(3);

    static final Codec DOUBLE = new Codec() {
        @Override
        public String encode(Object value) {
            return String.valueOf(((Number) value).doubleValue());
        }

        @Override
        public Object decode(String text) {
            return Double.parseDouble(text.trim());
        }
    };

    static final Codec INT = new Codec() {
        @Override
        public String encode(Object value) {
            return String.valueOf(((Number) value).intValue());
        }

        @Override
        public Object decode(String text) {
            return Integer.parseInt(text.trim());
        }
    };

    static final Codec SETTINGS_CODEC = new Codec() {
        @Override
        public String encode(Object value) {
            return ((EffectSettings) value).toJson().toString();
        }

        @Override
        public Object decode(String text) throws JSONException {
            JSONObject json = new JSONObject(text);
            return new EffectSettings(json.getInt("sequenceMs"), json.getInt("seekWindowMs"), json.getInt("overlapMs"));
        }
    };

    public static final Key<Double> TEMPO = INSTANCE.new Key<>(1, DOUBLE);
    public static final Key<Double> PITCH = INSTANCE.new Key<>(2, DOUBLE);
    public static final Key<Double> RATE = INSTANCE.new Key<>(3, DOUBLE);
    public static final Key<EffectSettings> SETTINGS = INSTANCE.new Key<>(4, SETTINGS_CODEC);
    public static final Key<Integer> ENGINE_TYPE = INSTANCE.new Key<>(5, INT);
    public static final Key<EffectsState.EffectsStateChange> STATE = INSTANCE.new Key<>(101, TempoSettingsCodec.INSTANCE);
    public static final Key<EffectsState.EffectsStateChange> STATE_CHANGED = STATE;

    public EffectEvent(int id) {
        super(id);
    }
}
