/*
 * run casts first to AdsRuntime and second to Context, then calls initializeSdk. Both fields are
 * plain Objects, so a wrong type throws ClassCastException only when run executes.
 */
package tasks;

import android.content.Context;

import adsclient.AdsRuntime;

/** Kind 5: initialises the ads library for the context on the executor that runs this. */
public final class DualArgRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DualArgRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ((AdsRuntime) this.first).initializeSdk((Context) this.second);
    }
}
