/*
 * A Runnable that bundles a kind, a target and an argument; run treats the target as a UriImporter
 * and the argument as the Uri to import.
 */
package app.common;

import android.net.Uri;

import app.main.UriImporter;

/** Work handed to a dispatcher; kind 2 imports a URI with the given importer. */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Catching Throwable means even an Error from the import is turned into a result instead
        // of escaping run.
        try {
            ((UriImporter) target).importUri((Uri) argument);
        } catch (Throwable t) {
            t.printStackTrace();
            // A failed import still reaches the callback, with no file.
            ((UriImporter) target).postResult((Uri) argument, null);
        }
    }
}
