// Stand-in for Google Mobile Ads internals (not served here): the measurement manager's listener (shrunk name), holding where results go.
package com.google.android.gms.internal.ads;

public final class mg {
    public final Object results;

    public mg(Object results) {
        this.results = results;
    }
}
