/*
 * Two int-keyed SparseArrays map request codes to callbacks, one for activity results and one for
 * permission results. Each is reachable under two field names that point to the same object, so a
 * callback registered through one name is found through the other.
 */
package core;

import android.content.Intent;
import android.util.SparseArray;

/**
 * Callbacks for activity results and permission results, each kept under its request code; the
 * activity hands every result to the callback registered for its code.
 */
public final class RequestsHandler {
    /**
     * A code holds only one callback, and putting a new one under the same code replaces the old
     * one.
     */
    public final SparseArray<ActivityResultCallback> resultCallbacks = new SparseArray<>();
    /** The same map as {@link #resultCallbacks}. */
    public final SparseArray<ActivityResultCallback> callbacks = resultCallbacks;
    public final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();
    /** The same map as {@link #permissionCallbacks}. */
    public final SparseArray<PermissionCallback> permissionRequests = permissionCallbacks;

    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
