// Stand-in for Google Mobile Ads internals (not served here): a one-time signal loader (shrunk name): b started, a its future, g its scheduler, h the
// request, a() starts it (the stand-in's future completes with no signals at once).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;

public class Vy {
    public boolean b;
    public final CompletableFuture<Object> a = new CompletableFuture<>();
    public ScheduledExecutorService g = Lk.d;
    public yi h;

    public void a() {
        a.complete(null);
    }
}
