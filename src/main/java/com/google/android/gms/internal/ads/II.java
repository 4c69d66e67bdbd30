/*
 * Each of the four overrides wraps its arguments in a new object and passes it to the inherited Z;
 * the set goes to vs at construction.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class II extends vs implements GI {
    public II(Set set) {
        super(set);
    }

    @Override
    public final void x(BI bi, Throwable th) {
        Z(new cd(bi, th));
    }

    @Override
    public final void Q(BI bi) {
        Z(new D1.w_2(12, bi));
    }

    @Override
    public final void T(BI bi) {
        Z(new P0_2(10, bi));
    }

    @Override
    public final void A(BI bi) {
        Z(new uC(10, bi));
    }
}
