/*
 * Receives the result of the activity whose callback SafPermissionStore registered under key 201.
 * When the user picked a document, it hands the URI and its read-grant bit to a SafTask on a
 * serial executor. Cancelled results, or results without an intent or URI, are dropped.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.TaskQueue;
import com.google.android.gms.internal.ads.SerialExecutor;

import kotlin.jvm.internal.Intrinsics;
import core.RequestsHandler;

public final class ActivityResultHandler implements RequestsHandler.ActivityResultCallback {
    public final SafPermissionStore owner;

    public ActivityResultHandler(SafPermissionStore safPermissionStore) {
        this.owner = safPermissionStore;
    }

    @Override
    public final void onActivityResult(int i, Intent intent) {
        SafPermissionStore safPermissionStore = this.owner;
        Intrinsics.checkNotNullParameter(safPermissionStore, "this$0");
        // -1 is Activity.RESULT_OK.
        if (i == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // Keeps only the read-grant bit (Intent.FLAG_GRANT_READ_URI_PERMISSION, value 1),
                // so the mode flags passed on are 0 or 1.
                int readFlag = intent.getFlags() & 1;
                TaskQueue tasks = safPermissionStore.host.favorQueue;
                SafTask safTask = new SafTask(readFlag, 0, safPermissionStore, data);
                ((SerialExecutor) tasks.g).post(safTask);
            }
        }
    }
}
