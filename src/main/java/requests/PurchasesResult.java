/*
 * Asks the content resolver to keep a Uri grant, choosing the flags from the mode and logging any
 * failure instead of throwing.
 */
package requests;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Keeps a Uri grant across restarts of the saving service: mode 1 the read grant of a source, mode
 * 2 the write grant of a picked destination. A Uri without a persistable grant is only logged.
 */
public final class PurchasesResult {
    public final Context context;

    public PurchasesResult(Context context) {
        this.context = context;
    }

    public final void persistUriPermission(int mode, Uri uri) {
        // Mode 2 asks for read and write together; every other mode, 1 included, asks for read
        // only.
        int flags = mode == 2 ? Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                : Intent.FLAG_GRANT_READ_URI_PERMISSION;
        try {
            // The resolver throws SecurityException for a Uri without a persistable grant.
            // Catching Throwable keeps that failure from reaching the caller.
            context.getContentResolver().takePersistableUriPermission(uri, flags);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
