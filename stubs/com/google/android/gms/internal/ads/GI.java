// Stand-in for Google Mobile Ads internals (not served here): the ad-loading step listener (shrunk name): x failed, Q started, T succeeded, A cancelled.
package com.google.android.gms.internal.ads;

public interface GI {
    void x(BI step, Throwable error);

    void Q(BI step);

    void T(BI step);

    void A(BI step);
}
