/*
 * Receives the outcome of a media deletion and shows a short toast when it is an error. A null
 * argument means success and produces no toast.
 */
package app.dialog;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import app.main.UiEnv;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastCallback extends Lambda implements Function1 {

    public final UiEnv environment;

    public ErrorToastCallback(UiEnv environment) {
        super(1);
        this.environment = environment;
    }

    @Override
    public final Object invoke(Object o) {
        ErrorType errorType = (ErrorType)o;
        if (errorType != null) {
            Context ascontext = this.environment.activity;
            String string = ascontext.getString(R.string.error);
            Intrinsics.checkNotNullExpressionValue(string, "ac.getString(R.string.error)");
            // PERMISSION errors get the no-permissions text appended after a colon and end with a
            // period; other error types show only the generic error text. Duration 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(ascontext,
                    errorType == ErrorType.PERMISSION ?
                            string + ": " + ascontext.getString(R.string.noPermissions) +
                                    "." : string, 0).show();
        }
        // Unit is returned whatever the outcome, since callers use this only for its side effect.
        return Unit.INSTANCE;
    }
}
