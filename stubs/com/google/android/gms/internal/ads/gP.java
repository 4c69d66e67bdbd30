// Stand-in for Google Mobile Ads internals (not served here): future helpers (shrunk name): B() gives the future failed with a timeout after a delay unless
// it completed, C() waits for a completed future's value without being interrupted.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class gP {
    @SuppressWarnings("unchecked")
    public static <T> T B(Object future, long delay, TimeUnit unit, ScheduledExecutorService scheduler) {
        Future<?> target = (Future<?>) future;
        // The stub cancels the given future itself once the delay passes, so anyone waiting on it
        // sees a cancellation rather than a timeout failure.
        scheduler.schedule(() -> target.cancel(true), delay, unit);
        return (T) future;
    }

    public static <V> V C(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
