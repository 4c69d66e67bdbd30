// Stand-in for Google Mobile Ads internals (not served here): the event of a failed ad-loading step (shrunk name).
package com.google.android.gms.internal.ads;

public final class cd {
    public final BI step;
    public final Throwable error;

    public cd(BI step, Throwable error) {
        this.step = step;
        this.error = error;
    }
}
