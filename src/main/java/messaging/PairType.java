package messaging;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;

/** A pair of ints as a two-element JSON array. */
public final class PairType implements Serializer {
    public static final PairType INSTANCE = new PairType();

    @Override
    public String serialize(Object value) {
        Pair<?, ?> pair = (Pair<?, ?>) value;
        // Writing accepts any first and second values, not only ints.
        return new JSONArray().put(pair.getFirst()).put(pair.getSecond()).toString();
    }

    @Override
    public Object deserialize(String text) throws JSONException {
        JSONArray array = new JSONArray(text);
        // Reading takes elements 0 and 1 as ints, so [3,7] gives Pair(3, 7); extra elements are
        // ignored, and a missing or non-numeric element throws JSONException.
        return new Pair<>(array.getInt(0), array.getInt(1));
    }
}
