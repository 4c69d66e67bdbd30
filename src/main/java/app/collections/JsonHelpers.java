/*
 * Small static helpers for reading org.json data: a string lookup that keeps JSON null apart, a
 * mapping of every object in an array, and Kotlin's map sizing.
 */
package app.collections;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * JSON helpers of the licenses screen.
 */
public final class JsonHelpers {
    /** The string under key, or null when the key is absent or JSON null. */
    public static String optString(String key, JSONObject obj) {
        return obj.isNull(key) ? null : obj.optString(key);
    }

    /** Maps each object of the array, in order. */
    public static <R> ArrayList<R> mapArray(JSONArray array, Function1<? super JSONObject, ? extends R> transform) throws JSONException {
        // The list is sized to the array's length. transform runs once per element in index order.
        // getJSONObject throws JSONException at the first element that is not an object, and no
        // partial list is returned.
        ArrayList<R> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            result.add(transform.invoke(array.getJSONObject(i)));
        }
        return result;
    }

    public static int mapCapacity(int expectedSize) {
        // Delegates to Kotlin's MapsKt.mapCapacity, which gives an initial HashMap capacity large
        // enough for expectedSize entries under the default load factor.
        return MapsKt.mapCapacity(expectedSize);
    }
}
