/*
 * Saves the current track as a JSON string under KEY_TRACK in a package-specific SharedPreferences
 * file and reads it back into a TrackSeedJsonMapper. Failures while serializing or parsing are
 * printed and swallowed, so callers see null instead of an exception.
 */
package audio.engine;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".service.PlayerPreferences", 0);
        this.preferences = sharedPreferences;
    }

    public final void saveTrack(TrackSeedJsonMapper jsonObject) {
        String string = null;
        SharedPreferences.Editor editor = this.preferences.edit();
        if (jsonObject != null) {
            JSONObject json = null;
            try {
                json = jsonObject.toJson();
                string = json.toString();
            } catch (Throwable ex2) {
                ex2.printStackTrace();
            }
        }
        // A null argument or a failed toJson leaves string null, and putting null removes
        // KEY_TRACK; apply writes asynchronously.
        editor.putString("KEY_TRACK", string).apply();
    }

    public final TrackSeedJsonMapper loadTrack() {
        TrackSeedJsonMapper track = null;
        try {
            String string = this.preferences.getString("KEY_TRACK", null);
            if (string != null) {
                JSONObject jSONObject = new JSONObject(string);
                // KEY_SEED is required; if it is missing or malformed, the catch returns null.
                MediaTrack seed = new MediaTrack(jSONObject.getJSONObject("KEY_SEED"));
                String extras = jSONObject.has("KEY_EXTRAS") ? jSONObject.getString("KEY_EXTRAS") : null;
                // KEY_EXTRAS may be absent, giving null, and a missing KEY_OFFSET becomes 0.
                long optLong = jSONObject.optLong("KEY_OFFSET", 0L);
                track = new TrackSeedJsonMapper(seed, extras, optLong);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return track;
    }
}
