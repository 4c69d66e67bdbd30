/*
 * Releases persisted document permissions through the content resolver, either from a Uri string
 * with flags the caller chooses or from a UriPermission whose read and write flags are rebuilt
 * here. Any failure is printed and swallowed, so callers never see an exception.
 */
package app.saf;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;

/**
 * Gives back persisted document grants (the app may hold only a limited number). Failures are
 * logged: a grant that is already gone needs no release.
 */
public final class SafHelper {
    public final Context context;

    public SafHelper(Context context) {
        this.context = context;
    }

    public final void releaseUri(String uri, int modeFlags) {
        try {
            context.getContentResolver().releasePersistableUriPermission(Uri.parse(uri), modeFlags);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void releasePermission(UriPermission permission) {
        // Example: a grant that is both readable and writable gives FLAG_GRANT_READ_URI_PERMISSION
        // | FLAG_GRANT_WRITE_URI_PERMISSION, and a read-only grant gives the read flag alone.
        int modeFlags = (permission.isReadPermission() ? Intent.FLAG_GRANT_READ_URI_PERMISSION : 0)
                | (permission.isWritePermission() ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0);
        try {
            context.getContentResolver().releasePersistableUriPermission(permission.getUri(), modeFlags);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
