// Stand-in for kotlinx.coroutines.internal.ThreadState under its R8 name (app.util.H_2): the
// context (a), the elements' previous states (b), the elements (c) and how many are filled (d).
package app.util;

import L3.f_2;
import c4.p0_2;

public final class H_2 {
    public final f_2 a;
    public final Object[] b;
    public final p0_2<Object>[] c;
    public int d;

    @SuppressWarnings("unchecked")
    public H_2(f_2 context, int n) {
        a = context;
        b = new Object[n];
        c = new p0_2[n];
    }
}
