/*
 * Receives the activity result of the system delete request and retries the track deletion, with
 * fallback disabled, exactly once.
 */
package app.dialog;

import android.content.Intent;

import core.RequestsHandler;

public final class ActivityResultHandler implements RequestsHandler.ActivityResultCallback {
    public boolean handled = false;
    public final MediaDeleter host;

    public ActivityResultHandler(MediaDeleter host){
        this.host = host;
    }


    @Override
    public final void onActivityResult(int requestCode, Intent i) {
        // A repeated result is ignored, so only one retry can follow a single registration.
        if (this.handled) {
            return;
        }
        this.handled = true;
        // Passing false makes a second failure report UNKNOWN instead of requesting the fallback
        // again.
        this.host.deleteTrack(false);
    }
}
