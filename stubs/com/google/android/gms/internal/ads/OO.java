// Stand-in for Google Mobile Ads internals (not served here): a settable result (shrunk name): q its source, u() sets the value, s() the failure, r()
// clears the source, cancel() cancels it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class OO {
    public final CompletableFuture<Object> result = new CompletableFuture<>();
    public Object q;

    public boolean cancel(boolean interrupt) {
        return result.cancel(interrupt);
    }

    public void u(int index, Object value) {
        result.complete(value);
    }

    public void s(Throwable error) {
        result.completeExceptionally(error);
    }

    public void r(Object source) {
        q = source;
    }
}
