/*
 * Holds an Android audio equalizer for one audio session, together with a model of band levels and
 * the on/off flag. The constructor first opens a throwaway equalizer on the session and calls
 * loadEqualizer to read the band range, center frequencies, presets and current levels.
 * loadEqualizer then overrides the levels and the enabled flag from JSON saved in shared
 * preferences. After that the constructor creates the equalizer that is kept, but only when the
 * model is enabled. saveModel writes the model back under the same preference key.
 */
package app.equalizer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import messaging.CommandCaller;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EqualizerEffect {

  /**
   * Shared preferences are opened lazily, on the first read in loadEqualizer or the first write in
   * saveModel.
   */
  public final kotlin.Lazy prefs$delegate;
  public final EqualizerModel model;
  public final ArrayList presets;
  /**
   * Min and max band level reported by the device; it stays (0, 0) when no temporary equalizer
   * could be opened.
   */
  public Pair<Short, Short> bandLevelRange;
  public int[] centerFreqs;
  public Equalizer equalizer;
  /**
   * Session the kept equalizer is attached to; it is null until the constructor assigns it.
   */
  public Integer sessionId;
  public final EqualizerStateCommand stateCommand;

  public static final class PreferencesProvider extends Lambda implements Function0 {
    public final Context context;

    public PreferencesProvider(Context context) {
      super(0);
      this.context = context;
    }

    @Override
    public final Object invoke() {
      android.content.Context parent = this.context;
      // Mode 0 makes the file private to the app, and the file name is prefixed with the package
      // name.
      return parent.getSharedPreferences(parent.getPackageName() + ".AudioService.EqEffect", 0);

    }
  }

  public static final class EqualizerModel {
    public boolean enabled;
    public int[] levels;

    public EqualizerModel() {
      this.levels = new int[0];
    }

    /**
     * Writes under the same keys that loadEqualizer reads back; levels {300, -150} with enabled
     * true give {"KEY_LEVELS":[300,-150],"KEY_ENABLED":true}, and the key order may vary.
     */
    public final String toJson() throws JSONException {
      var arr = new JSONArray();
      for (int level : this.levels) {
        arr.put(level);
      }

      var j = new JSONObject();
      j.put("KEY_LEVELS", arr);
      j.put("KEY_ENABLED", this.enabled);

      var json = j.toString();
      Intrinsics.checkNotNullExpressionValue(json, "j.toString()");
      return json;
    }
  }

  public static final class Preset {
    public final int index;
    public final String name;

    public Preset(String n, int i) {
      this.index = i;
      this.name = n;
    }
  }

  public EqualizerEffect(Context context, int sessionId, CommandCaller commandCaller) {
    Intrinsics.checkNotNullParameter(commandCaller, "commandCaller");
    this.prefs$delegate = kotlin.LazyKt.lazy((Function0) (new PreferencesProvider(context)));
    this.presets = new ArrayList();
    this.bandLevelRange = new Pair<>((short)0, (short)0);
    this.centerFreqs = new int[0];
    this.model = new EqualizerModel();
    this.stateCommand = new EqualizerStateCommand(this, commandCaller);

    // The temporary equalizer is used only to read device capabilities and is released whether or
    // not loading succeeded. Each failure is printed and skipped, so construction still completes.
    Equalizer tempEq = null;
    try {
      tempEq = new Equalizer(0, sessionId);
    } catch (Throwable t) {
      t.printStackTrace();
    }

    if (tempEq != null) {
      try {
        loadEqualizer(tempEq);
      } catch (Throwable t) {
        t.printStackTrace();
      }

      try {
        tempEq.release();
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }

    // In the constructor this.sessionId is still null, so this branch always runs.
    Integer current = this.sessionId;
    if (current == null || sessionId != current) {
      this.sessionId = sessionId;

      try {
        AudioEffect previous = this.equalizer;
        if (previous != null) {
          previous.release();
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }

      this.equalizer = null;
      // Here model.enabled comes from saved preferences, so an equalizer is created only if it was
      // saved as enabled; otherwise equalizer stays null.
      if (this.model.enabled) {
        try {
          Equalizer eq = new Equalizer(0, sessionId);
          EqualizerModel m = this.model;
          int band = 0;

          // Applies each model level to its band, narrowing both band index and level to short as
          // the platform call requires.
          for (int bandCount = m.levels.length; band < bandCount; ++band) {
            int[] levelsArr = m.levels;
            int level = 0;
            if (band <= levelsArr.length) {
              level = levelsArr[band];
            }

            eq.setBandLevel((short)band, (short)level);
          }

          eq.setEnabled(m.enabled);
          this.equalizer = eq;
        } catch (Throwable t) {
          t.printStackTrace();
        }
      }
    }
  }

  /**
   * Presets are cleared before reloading, so repeated calls do not duplicate them. Levels are
   * resized to the device's band count.
   */
  public final void loadEqualizer(Equalizer eq) {
    short[] rl = eq.getBandLevelRange();
    this.bandLevelRange = new Pair<>(rl[0], rl[1]);
    short bands = eq.getNumberOfBands();
    this.centerFreqs = new int[bands];
    int index = 0;

    short count;
    for (count = bands; index < count; ++index) {
      this.centerFreqs[index] = eq.getCenterFreq((short) index);
    }

    ArrayList presetList = this.presets;
    presetList.clear();
    count = eq.getNumberOfPresets();
    index = 0;

    for (short presetCount = count; index < presetCount; ++index) {
      String name = eq.getPresetName((short) index);
      if (name == null) {
        name = "";
      }

      presetList.add(new Preset(name, index));
    }

    EqualizerModel model = this.model;
    int bandCount = this.centerFreqs.length;
    model.levels = new int[bandCount];
    index = 0;

    for (int levelCount = this.centerFreqs.length; index < levelCount; ++index) {
      short bandLevel = eq.getBandLevel((short) index);
      int[] target = model.levels;
      int value = bandLevel;
      if (index <= target.length) {
        target[index] = value;
      }
    }

    // Saved levels override the device defaults read above.
    if (((SharedPreferences) this.prefs$delegate.getValue()).contains("KEY_MODEL")) {
      String data;
      try {
        data = ((SharedPreferences) this.prefs$delegate.getValue()).getString("KEY_MODEL", "");
        Intrinsics.checkNotNull(data);
        JSONObject j = new JSONObject(data);
        JSONArray ll = j.getJSONArray("KEY_LEVELS");
        int[] stored = new int[ll.length()];
        int position = 0;

        int limit;
        int value;
        for (limit = ll.length(); position < limit; ++position) {
          value = ll.getInt(position);
          if (position <= stored.length) {
            stored[position] = value;
          }
        }

        // A missing key or wrong type throws here or above; the catch below keeps whatever was
        // already assigned, so levels can stay at device values.
        model.enabled = j.getBoolean("KEY_ENABLED");
        position = 0;

        // Copies only the overlap: with 5 device bands and 3 saved levels, bands 0 to 2 take saved
        // values and bands 3 and 4 keep device levels. Extra saved values are dropped.
        for (limit = Math.min(model.levels.length, stored.length); position < limit; ++position) {
          value = 0;
          if (position <= stored.length) {
            value = stored[position];
          }

          int[] levels = model.levels;
          int level = value;
          if (position <= levels.length) {
            levels[position] = level;
          }
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * apply writes asynchronously. If building the JSON fails, the error is printed and nothing is
   * saved.
   */
  public final void saveModel() {
    try {
      var data = this.model.toJson();
      ((SharedPreferences) this.prefs$delegate.getValue()).edit().putString("KEY_MODEL", data).apply();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
