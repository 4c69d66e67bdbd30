/*
 * Logs the throwable as a warning with its stack trace under a fixed tag and returns, so nothing
 * is rethrown to the caller.
 */
package errors;

import android.util.Log;

/** Reports a failure that the caller goes on after. */
public final class FailureHandler {
    private FailureHandler() {
    }

    public static void handle(Throwable t) {
        Log.w("FailureHandler", "failure", t);
    }
}
