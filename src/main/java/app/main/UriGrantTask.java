/*
 * Delivers one grant outcome to the SafPermissionStore's grantCallback: the URI and whether a
 * persistable permission was taken. SafPermissionStore.postGrant posts this task to the host
 * handler, so the callback runs there rather than where SafTask ran.
 */
package app.main;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriGrantTask implements Runnable {
    public final boolean granted;
    public final SafPermissionStore owner;
    public final Uri uri;

    public UriGrantTask(SafPermissionStore safPermissionStore, Uri uri, boolean z) {
        this.owner = safPermissionStore;
        this.uri = uri;
        this.granted = z;
    }

    @Override
    public final void run() {
        SafPermissionStore safPermissionStore = this.owner;
        Intrinsics.checkNotNullParameter(safPermissionStore, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        boolean z = this.granted;
        safPermissionStore.grantCallback.invoke(uri, Boolean.valueOf(z));
    }
}
