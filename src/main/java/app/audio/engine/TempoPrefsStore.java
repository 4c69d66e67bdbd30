/*
 * Loads saved tempo, pitch, rate, engine type and engine parameters from a per-package
 * SharedPreferences file during construction, and writes them back in save. Doubles are stored as
 * raw long bits, because SharedPreferences has no double type. The fields start at 1.0, SOUNDTOUCH
 * and default EffectSettings, and keep those values for any key that is missing. Listener declares
 * the setter callbacks that users of the store implement.
 */
package app.audio.engine;

import android.content.Context;
import android.content.SharedPreferences;

import app.command.CommandCaller;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TempoPrefsStore {
    public final Listener listener;
    public final EffectsState commands;
    public final SharedPreferences prefs;
    public double pitch;
    public double rate;
    public double tempo;
    public EngineType engineType;
    public EffectSettings engineParams;

    public TempoPrefsStore(Context context, Listener listener, CommandCaller commandCaller) {
        Intrinsics.checkNotNullParameter(commandCaller, "commandCaller");
        this.listener = listener;
        this.commands = new EffectsState(this, commandCaller);
        // The file name is the package name plus a fixed suffix; mode 0 makes the file private to
        // the app.
        this.prefs = context.getSharedPreferences(context.getPackageName() + ".AudioService.TprEffect", 0);
        this.tempo = 1.0d;
        this.pitch = 1.0d;
        this.rate = 1.0d;
        this.engineType = EngineType.SOUNDTOUCH;
        this.engineParams = new EffectSettings();
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");

        // The saved long is turned back into a double. The current 1.0, encoded the same way,
        // serves as the default when the key is missing.
        tempo = Double.longBitsToDouble(prefs.getLong("tempo", Double.doubleToRawLongBits(tempo)));
        pitch = Double.longBitsToDouble(prefs.getLong("pitch", Double.doubleToRawLongBits(pitch)));
        rate = Double.longBitsToDouble(prefs.getLong("rate", Double.doubleToRawLongBits(rate)));

        // Id 2 maps to SONIC and 3 to SOUNDTOUCH_MANUAL. Id 1, which is the default, and any other
        // value map to SOUNDTOUCH.
        int typeId = prefs.getInt("engineType", 1);
        if (typeId == 2) {
            engineType = EngineType.SONIC;
        } else if (typeId == 3) {
            engineType = EngineType.SOUNDTOUCH_MANUAL;
        } else {
            engineType = EngineType.SOUNDTOUCH;
        }

        try {
            String paramsJson = prefs.getString("engineParams", "");
            if (paramsJson != null) {
                // An empty string is treated as absent, which leaves the default EffectSettings in
                // place.
                if (paramsJson.length() <= 0) {
                    paramsJson = null;
                }
                if (paramsJson != null) {
                    JSONObject jSONObject = new JSONObject(paramsJson);
                    engineParams = new EffectSettings(jSONObject.getInt("sequenceMs"),
                            jSONObject.getInt("seekWindowMs"),
                            jSONObject.getInt("overlapMs"));
                }
            }
        } catch (Throwable th) {
            // A missing JSON key or invalid JSON is printed and ignored, so engineParams keeps its
            // default while the values read earlier stay as loaded.
            th.printStackTrace();
        }
    }

    public final void save() {
        try {
            SharedPreferences.Editor edit = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "prefs.edit()");
            SharedPreferences.Editor edit2 = edit.putLong("tempo", Double.doubleToRawLongBits(tempo));
            Intrinsics.checkNotNullExpressionValue(edit2, "prefs.edit().putDouble(\"tempo\", tempo)");
            SharedPreferences.Editor edit3 = edit2.putLong("pitch", Double.doubleToRawLongBits(pitch));
            Intrinsics.checkNotNullExpressionValue(edit3, "prefs.edit().putDouble(\"\u2026putDouble(\"pitch\", pitch)");
            // apply commits the edit asynchronously. engineParams is written as JSON text with the
            // keys that the constructor reads back.
            edit3.putLong("rate", Double.doubleToRawLongBits(rate)).putInt("engineType", engineType.id).putString("engineParams", engineParams.toJson().toString()).apply();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Callbacks for each setting the store holds, plus a speed setter that has no matching field
     * here.
     */
    public interface Listener {
        void setTempo(double d);

        void setPitch(double d);

        void setEngineParams(EffectSettings effectSettings);

        void setRate(double d);

        void setSpeed(double d);

        void setEngineType(EngineType engineType);
    }
}
