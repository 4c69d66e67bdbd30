package app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.common.CallbackTask;
import core.RequestsHandler;

/**
 * Receives the results of the system file picker. If the user actually
 * selected a URI its import is queued for [UriImporter].
 */
public final class ImportResultListener implements RequestsHandler.ActivityResultCallback {
    public final UriImporter host;

    public ImportResultListener(UriImporter host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        // Check if the operation was successful.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // Both a non-OK result and a missing data intent mean the picker was dismissed without a
        // choice; nothing is queued then.
        Uri uri = data.getData();
        // A successful result can still carry no URI, which is treated like a cancel.
        if (uri == null) return;

        // Queue the import task.
        host.env.favorQueue.enqueue(new CallbackTask(2, host, uri));
    }
}
