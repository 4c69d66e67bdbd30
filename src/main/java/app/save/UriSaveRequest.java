/*
 * The destination half of a save that puts everything on the intent and adds nothing to the JSON.
 */
package app.save;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

/**
 * A save into a document picked by the user: the intent carries its Uri with the write grant, and
 * SavingService stores it as target_uri.
 */
public final class UriSaveRequest implements RequestSink {
    public final Uri uri;

    public UriSaveRequest(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void prepare(Intent intent) {
        intent.setData(uri);
        // The write flag lets the receiver write the document, and the persistable flag lets it
        // keep that grant beyond the intent itself.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    }

    @Override
    public final void fill(JSONObject json) {
    }
}
