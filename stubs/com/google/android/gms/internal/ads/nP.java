// Stand-in for Google Mobile Ads internals (not served here): an executor (shrunk name).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class nP implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
