/*
 * Picks the permission string by SDK level on every call and checks or requests that single
 * permission. requestCode must be the key that the matching PermissionRequest is stored under in
 * RequestsHandler.
 */
package core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for the permission to read the device's audio (READ_MEDIA_AUDIO from API 33, before that
 * READ_EXTERNAL_STORAGE); the result comes back to the activity under {@link #requestCode}.
 */
public final class PermissionsHelper {
    public final int requestCode = 101;

    /**
     * This is static and reads SDK_INT on each call, so isGranted and request always ask about the
     * same permission.
     */
    public static String permission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public boolean isGranted(Context context) {
        // Only PERMISSION_GRANTED counts as granted, and denied is reported as false.
        return context.checkSelfPermission(permission()) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(Activity activity) {
        activity.requestPermissions(new String[]{permission()}, requestCode);
    }
}
