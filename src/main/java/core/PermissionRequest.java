/*
 * Is stored as a PermissionCallback and, when a result arrives, forwards it unchanged to the
 * wrapped callback. It then schedules the follow-up task on the activity's decor view.
 */
package core;

import android.app.Activity;

/**
 * Registered in the RequestsHandler under the helper's request code: a permission result goes to
 * the callback at once, and the follow-up task runs once the activity is back in front.
 */
public final class PermissionRequest implements RequestsHandler.PermissionCallback {
    public final PermissionsHelper helper;
    public final Activity activity;
    public final RequestsHandler requestsHandler;
    public final Runnable followUp;
    public final RequestsHandler.PermissionCallback callback;

    public PermissionRequest(PermissionsHelper helper, Activity activity, RequestsHandler requestsHandler, Runnable followUp, RequestsHandler.PermissionCallback callback) {
        this.helper = helper;
        this.activity = activity;
        this.requestsHandler = requestsHandler;
        this.followUp = followUp;
        this.callback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The wrapped callback runs first and synchronously, so it sees the result before followUp
        // does.
        callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Posting to the decor view runs followUp on a later turn of the main loop rather than
        // inside the result dispatch, and it needs the activity to still have a window.
        activity.getWindow().getDecorView().post(followUp);
    }
}
