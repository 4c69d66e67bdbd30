/*
 * Holds what the persisted-URI flow needs: the activity, a SafHelper for it and the callback that
 * receives each grant outcome. Construction registers an ActivityResultHandler under key 201.
 * postGrant delivers each result on the host handler through a UriGrantTask.
 */
package app.main;

import android.app.Activity;
import android.net.Uri;

import app.saf.SafHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SafPermissionStore {
    public final Activity activity;
    public final Function2<Uri, Boolean, Unit> grantCallback;
    public final UiEnv host;
    public final SafHelper safHelper;

    public SafPermissionStore(UiEnv uiEnv, Function2<Uri, Boolean, Unit> grantCallback) {
        this.host = uiEnv;
        this.grantCallback = grantCallback;
        Activity activity = uiEnv.activity;
        this.activity = activity;
        this.safHelper = new SafHelper(activity);
        ActivityResultHandler activityResultHandler = new ActivityResultHandler(this);
        uiEnv.activityResults.callbacks.append(201, activityResultHandler);
    }

    /**
     * Builds the preference key for a numbered slot; SafTask uses slots 1 and 2.
     */
    public static String prefKey(int i) {
        return android.support.v4.media.a_2.c("saved_", i);
    }

    public final void postGrant(Uri uri, boolean z) {
        this.host.handler.post(new UriGrantTask(this, uri, z));
    }
}
