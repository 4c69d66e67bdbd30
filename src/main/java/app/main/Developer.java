package app.main;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.collections.JsonHelpers;

/**
 * A developer/author of a library.
 *
 * @property name The developer's name.
 * @property url The URL associated with the developer.
 */
public final class Developer {
    public final String name;
    public final String url;

    /**
     * Creates a new [Developer] instance from the provided [JSONObject].
     */
    public Developer(JSONObject obj) throws JSONException {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // The name field is required and throws if absent; the url may be missing.
        this.name = obj.getString("name");
        this.url = JsonHelpers.optString("url", obj);
    }
}
