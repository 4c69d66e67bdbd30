/*
 * The destination half of a save that leaves the intent untouched and writes a single boolean key
 * into the request JSON.
 */
package app.save;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A save from the player bar: no destination Uri, the service inserts the result into MediaStore.
 * The dialog's "normalize" choice goes into the request as "normalize".
 */
public final class NormalizedSaveRequest implements RequestSink {
    public final boolean normalize;

    public NormalizedSaveRequest(boolean normalize) {
        this.normalize = normalize;
    }

    /**
     * Nothing goes on the intent because this save has no picked document whose Uri or grant could
     * be passed along.
     */
    @Override
    public final void prepare(Intent intent) {
    }

    @Override
    public final void fill(JSONObject json) throws JSONException {
        json.put("normalize", normalize);
    }
}
