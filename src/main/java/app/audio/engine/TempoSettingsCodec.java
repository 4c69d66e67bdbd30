/*
 * Converts EffectsStateChange payloads to and from JSON text holding tempo, pitch, rate, an engine
 * type id and a nested engineParams object. encode writes the engine type's id. decode maps 2 to
 * SONIC, 3 to SOUNDTOUCH_MANUAL and any other id to SOUNDTOUCH, the same mapping TempoPrefsStore
 * uses. A single shared instance is kept in INSTANCE.
 */
package app.audio.engine;

import app.command.Codec;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TempoSettingsCodec implements Codec {
    public static final TempoSettingsCodec INSTANCE;

    static {
        TempoSettingsCodec tempoSettingsCodec = new TempoSettingsCodec();
        INSTANCE = tempoSettingsCodec;
    }

    @Override
    public final String encode(Object obj) {
        try {
            // A payload of any other type fails at this cast. Every failure, including a
            // JSONException from put, is rethrown unchanged through sneakyThrow.
            EffectsState.EffectsStateChange effectsStateChange = (EffectsState.EffectsStateChange) obj;
            Intrinsics.checkNotNullParameter(effectsStateChange, "payload");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("tempo", effectsStateChange.tempo);
            jSONObject.put("pitch", effectsStateChange.pitch);
            jSONObject.put("rate", effectsStateChange.rate);
            jSONObject.put("engineType", effectsStateChange.engineType.id);
            jSONObject.put("engineParams", effectsStateChange.engineParams.toJson());
            String json = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "JSONObject().apply {\n\t\t\t\u2026nObject())\n\t\t}.toString()");
            return json;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object decode(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        // Text that is not valid JSON, or a missing or mistyped key, throws JSONException; no
        // defaults are applied.
        double d = jSONObject.getDouble("tempo");
        double d2 = jSONObject.getDouble("pitch");
        double d3 = jSONObject.getDouble("rate");
        int typeId = jSONObject.getInt("engineType");
        JSONObject jSONObject2 = jSONObject.getJSONObject("engineParams");
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "it");
        return new EffectsState.EffectsStateChange(
                d, d2, d3,
                typeId == 2 ? EngineType.SONIC : typeId == 3 ? EngineType.SOUNDTOUCH_MANUAL : EngineType.SOUNDTOUCH,
                new EffectSettings(jSONObject2.getInt("sequenceMs"), jSONObject2.getInt("seekWindowMs"), jSONObject2.getInt("overlapMs")));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates without being wrapped and
        // no throws clause is needed. The RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
