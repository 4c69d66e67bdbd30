package app.audio.engine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manual SoundTouch windows in milliseconds: sequence, seek window and overlap.
 */
public final class EffectSettings {
    public final int sequenceMs;
    public final int seekWindowMs;
    public final int overlapMs;

    public EffectSettings(int sequenceMs, int seekWindowMs, int overlapMs) {
        this.sequenceMs = sequenceMs;
        this.seekWindowMs = seekWindowMs;
        this.overlapMs = overlapMs;
    }

    /** SoundTouch's own defaults. */
    public EffectSettings() {
        this(40, 15, 8);
    }

    /** Copy with the values whose bit is clear in mask replaced (bit 1 sequence, 2 seek, 4 overlap). */
    public static EffectSettings copy(EffectSettings from, int sequenceMs, int seekWindowMs, int overlapMs, int mask) {
        return new EffectSettings((mask & 1) != 0 ? from.sequenceMs : sequenceMs,
                (mask & 2) != 0 ? from.seekWindowMs : seekWindowMs,
                (mask & 4) != 0 ? from.overlapMs : overlapMs);
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("sequenceMs", sequenceMs).put("seekWindowMs", seekWindowMs).put("overlapMs", overlapMs);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
