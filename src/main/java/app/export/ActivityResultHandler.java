/*
 * Passes the Uri from a finished activity result to a callback. It is called only when the result
 * code is RESULT_OK (-1) and the returned Intent carries a data Uri; cancelled results or results
 * without data are dropped.
 */
package app.export;

import app.functional.Function1;
import core.RequestsHandler;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

public final class ActivityResultHandler implements RequestsHandler.ActivityResultCallback {
    public final Function1 callback;

    public ActivityResultHandler(UriSelectedAction action) {
        this.callback = action;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (resultCode == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                callback.invoke(data);
            }
        }
    }
}
