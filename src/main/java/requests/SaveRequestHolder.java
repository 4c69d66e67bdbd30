/*
 * Parses one stored save request from its JSON into immutable parameters. The constructor maps the
 * JSON type to the base type and resolves the engine by name. It then fills effect settings,
 * tempo, pitch, rate and output format, with defaults for missing keys, and parses the source Uri
 * and the optional target Uri. getUri later reads the MediaStore destination back from the
 * request's status. At the top level only source_uri is required; engine_params, when present,
 * must hold all three integer keys.
 */
package requests;

import android.net.Uri;

import org.json.JSONObject;

import app.audio.engine.EffectSettings;
import app.audio.engine.EngineType;
import app.save.ProcessingOptions;
import app.saving.SavingRequest;
import app.saving.SavingRequestData;
import media.decode.OutputFormat;

/**
 * A save request read from its row: the source, the effect settings, the output format and the
 * destination (a picked document for type 3; for type 2 the MediaStore item the worker inserts,
 * kept in the status as "uri").
 */
public final class SaveRequestHolder extends SavingRequest {
    public final SaveParams params;
    /** The picked document, null for a save into MediaStore. */
    public final Uri targetUri;

    public static final class EncodingParams {
        public final EngineType engineType;
        public final EffectSettings engine;
        public final double tempo;
        public final double pitch;
        public final double rate;

        public EncodingParams(EngineType engineType, EffectSettings engine, double tempo, double pitch, double rate) {
            this.engineType = engineType;
            this.engine = engine;
            this.tempo = tempo;
            this.pitch = pitch;
            this.rate = rate;
        }
    }

    public static final class SaveParams {
        /** The source track. */
        public final Uri cacheDir;
        public final EncodingParams encoding;
        public final OutputFormat format;
        /** Scale the saved audio so that its loudest sample reaches full scale. */
        public final boolean normalize;

        public SaveParams(Uri cacheDir, EncodingParams encoding, OutputFormat format, boolean normalize) {
            this.cacheDir = cacheDir;
            this.encoding = encoding;
            this.format = format;
            this.normalize = normalize;
        }
    }

    /** The player bar's effect settings when the export dialog opens. */
    public static final class PlaybackState extends ProcessingOptions {
        public PlaybackState(double tempo, double pitch, double rate, EngineType engine, EffectSettings engineParams) {
            super(tempo, pitch, rate, engine, engineParams);
        }
    }

    public SaveRequestHolder(SavingRequestData row, JSONObject json) throws Exception {
        // JSON type 2 becomes request type 3 (picked document); any other value, a missing one
        // included, becomes type 2 (MediaStore). The name defaults to empty.
        super(row, json.optInt("type", 0) == 2 ? 3 : 2, json.optString("name", ""));
        // The request names the engine type; an unknown name falls back to SoundTouch.
        EngineType engineType = EngineType.SOUNDTOUCH;
        // Every constant is compared case-insensitively, so "soundtouch" and "SoundTouch" both
        // match SOUNDTOUCH.
        for (EngineType t : EngineType.values()) {
            if (t.name().equalsIgnoreCase(json.optString("engine", ""))) {
                engineType = t;
            }
        }
        JSONObject p = json.optJSONObject("engine_params");
        // Without engine_params the settings' own defaults apply. With it, getInt throws
        // JSONException for a missing key and the whole parse fails.
        EffectSettings settings = p == null ? new EffectSettings()
                : new EffectSettings(p.getInt("sequenceMs"), p.getInt("seekWindowMs"), p.getInt("overlapMs"));
        // Tempo, pitch and rate each default to 1.0 when absent.
        EncodingParams encoding = new EncodingParams(engineType, settings, json.optDouble("tempo", 1.0),
                json.optDouble("pitch", 1.0), json.optDouble("rate", 1.0));
        // The encoder config type defaults to 2 and the bitrate to 0 when absent.
        OutputFormat format = new OutputFormat(json.optInt("encoder_config_type", 2), json.optInt("encoder_config_bitrate", 0));
        // getString throws JSONException when source_uri is missing, so a row without a source
        // never yields a holder.
        this.params = new SaveParams(Uri.parse(json.getString("source_uri")), encoding, format,
                json.optBoolean("normalize", false));
        String target = json.optString("target_uri", "");
        // An empty or missing target_uri leaves targetUri null.
        this.targetUri = target.length() > 0 ? Uri.parse(target) : null;
    }

    @Override
    public final Uri getUri() {
        // The status is read only when type is 2 and a status exists; otherwise, and when "uri" is
        // empty, the result is null.
        String uri = type == 2 && status != null ? status.optString("uri", "") : "";
        return uri.length() > 0 ? Uri.parse(uri) : null;
    }
}
