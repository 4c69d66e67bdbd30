/*
 * Encodes a kotlin Pair as a JSON array, so a pair of 1000 and 5000 becomes [1000,5000], and
 * decodes it back into a Pair of Longs.
 */
package app.command;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;

/** A pair of longs as a two-element JSON array. */
public final class PairCodec implements Codec {
    public static final PairCodec INSTANCE = new PairCodec();

    @Override
    public String encode(Object value) {
        Pair<?, ?> pair = (Pair<?, ?>) value;
        return new JSONArray().put(pair.getFirst()).put(pair.getSecond()).toString();
    }

    @Override
    public Object decode(String text) throws JSONException {
        JSONArray array = new JSONArray(text);
        // A missing or non-numeric element throws JSONException; elements past the second are
        // ignored.
        return new Pair<>(array.getLong(0), array.getLong(1));
    }
}
