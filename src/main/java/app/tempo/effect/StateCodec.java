/*
 * Converts range State values to and from JSON with the keys enabled, duration, start and end.
 * encode rethrows any failure unchanged, and decode throws JSONException for invalid text or a
 * missing key. A single shared instance is kept in INSTANCE.
 */
package app.tempo.effect;

import app.command.Codec;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateCodec implements Codec {
	public static final StateCodec INSTANCE = new StateCodec();

	@Override
	public final String encode(Object obj) {
		try {
			// A payload of any other type fails at this cast and is rethrown as is.
			RangeStateSender.State state = (RangeStateSender.State) obj;
			Intrinsics.checkNotNullParameter(state, "payload");
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("enabled", state.enabled);
			jSONObject.put("duration", state.duration);
			jSONObject.put("start", state.start);
			jSONObject.put("end", state.end);
			String json = jSONObject.toString();
			Intrinsics.checkNotNullExpressionValue(json, "JSONObject().apply {\n\t\t\t\u2026yload.end)\n\t\t}.toString()");
			return json;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Object decode(String str) throws JSONException {
		JSONObject jSONObject = new JSONObject(str);
		// Reads the same four keys that encode writes, with duration, start and end as longs.
		return new RangeStateSender.State(jSONObject.getBoolean("enabled"), jSONObject.getLong("duration"),
				jSONObject.getLong("start"), jSONObject.getLong("end"));
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the caught throwable propagates unchanged without a throws
		// clause.
		throw (T) thrown;
	}
}
