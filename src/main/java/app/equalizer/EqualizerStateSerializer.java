/*
 * Converts equalizer state snapshots to and from JSON text for the state parameter key. serialize
 * writes enabled, levels, presets as index/name objects, the band range as a two-element array,
 * and center frequencies under "centers". deserialize reads the same keys back into an
 * EqualizerState. The readIntList and putIntList helpers handle the integer arrays used for levels
 * and centers.
 */
package app.equalizer;

import kotlin.Pair;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import messaging.Serializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EqualizerStateSerializer implements Serializer {
  public static final EqualizerStateSerializer INSTANCE = new EqualizerStateSerializer();

  public EqualizerStateSerializer() {
    super();
  }

  @Override
  public final String serialize(Object payload) {
    try {
      // A payload of the wrong type fails at this cast; any exception, checked or not, leaves
      // through the catch below.
      EqualizerStateCommand.EqualizerState state = (EqualizerStateCommand.EqualizerState)payload;
      Intrinsics.checkNotNullParameter(payload, "payload");

      JSONObject o = new JSONObject();
      o.put("enabled", ((EqualizerStateCommand.EqualizerState)payload).enabled);
      putIntList(o, "levels", (Collection)state.levels);
      JSONArray presets = new JSONArray();

      Object element;
      JSONObject presetJson;
      // Each preset becomes {"index": i, "name": n}, in list order.
      for (var iterator = state.presets.iterator(); iterator.hasNext(); presets.put(presetJson)) {
        element = iterator.next();
        EqualizerEffect.Preset p = (EqualizerEffect.Preset)element;
        presetJson = new JSONObject();
        presetJson.put("index", p.index);
        presetJson.put("name", p.name);
      }

      o.put("presets", presets);
      // The range is stored as [min, max], so (-1500, 1500) gives [-1500,1500]; deserialize reads
      // index 0 and then index 1.
      JSONArray rangeArray = new JSONArray();
      rangeArray.put(((Number) state.bandLevelRange.getFirst()).intValue());
      rangeArray.put(((Number) state.bandLevelRange.getSecond()).intValue());
      o.put("bandLevelRange", rangeArray);
      putIntList(o, "centers", (Collection)state.centerFreqs);
      String json = o.toString();
      Intrinsics.checkNotNullExpressionValue(json, "o.toString()");
      return json;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object deserialize(String data) throws JSONException {
    JSONObject o = new JSONObject(data);
    ArrayList levels = readIntList("levels", o);
    JSONArray presets = o.getJSONArray("presets");
    // Walks the indices from 0 up to but not including the length, so an empty presets array
    // yields an empty list.
    Iterable $this$map$iv$iv = (Iterable)kotlin.ranges.RangesKt.until(0, presets.length());
    ArrayList<EqualizerEffect.Preset> destination$iv$iv = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv$iv, 10));
    Iterator iterator = $this$map$iv$iv.iterator();

    while(iterator.hasNext()) {
      JSONObject p = presets.getJSONObject(((IntIterator)iterator).nextInt());
      int index = p.getInt("index");
      String name = p.getString("name");
      Intrinsics.checkNotNullExpressionValue(name, "getString(\"name\")");
      destination$iv$iv.add(new EqualizerEffect.Preset(name, index));
    }

    JSONArray rangeArray = o.getJSONArray("bandLevelRange");
    Pair<Integer, Integer> bandLevelRange = new Pair<>(rangeArray.getInt(0), rangeArray.getInt(1));
    ArrayList centerFreqs = readIntList("centers", o);
    boolean enabled = o.getBoolean("enabled");
    return new EqualizerStateCommand.EqualizerState(enabled, levels, destination$iv$iv, bandLevelRange, centerFreqs);
  }

  /**
   * Reads the int array stored under key into a new list; [3,5] gives [3, 5], and a missing key
   * throws JSONException.
   */
  public static ArrayList readIntList(String key, JSONObject o) throws JSONException {
    JSONArray j = o.getJSONArray(key);
    Iterable $this$mapTo$iv = (Iterable)kotlin.ranges.RangesKt.until(0, j.length());

    Collection<Integer> destination$iv = (Collection)(new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$mapTo$iv, 10)));

    for (Iterator iterator = $this$mapTo$iv.iterator(); iterator.hasNext(); destination$iv.add(j.getInt(((IntIterator)iterator).nextInt()))) {
    }

    return (ArrayList)destination$iv;
  }

  /**
   * Writes each element's int value into a new array under key; an element that is not a Number
   * throws ClassCastException.
   */
  public static void putIntList(JSONObject o, String key, Collection it) throws JSONException {
    JSONArray array = new JSONArray();

    var iterator = it.iterator();

    while(iterator.hasNext()) {
      Number number = (Number)iterator.next();
      array.put(number.intValue());
    }

    o.put(key, array);
  }

  // Rethrows checked JSON errors unchanged, since serialize declares none.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
