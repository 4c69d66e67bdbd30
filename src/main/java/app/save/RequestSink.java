/*
 * prepare changes the outgoing intent and fill adds keys to the request JSON, and an
 * implementation may leave either one empty.
 */
package app.save;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The destination part of an ADD_ITEM request: what it puts on the intent and into the request
 * JSON.
 */
public interface RequestSink {
    void prepare(Intent intent);

    void fill(JSONObject json) throws JSONException;
}
