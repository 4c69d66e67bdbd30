// Stand-in for Google Mobile Ads internals (not served here): the library's shared executors (shrunk name): d scheduled, f direct.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class Lk {
    public static final ScheduledThreadPoolExecutor d = new ScheduledThreadPoolExecutor(1);
    public static final Executor f = Runnable::run;
}
