// Stand-in for kotlinx.coroutines.ThreadContextElement under its R8 name (c4.p0_2): f =
// updateThreadContext (returns the previous state), o = restoreThreadContext.
package c4;

import L3.f_2;

public interface p0_2<S> extends f_2.b_2 {
    S f(f_2 context);

    void o(S oldState);
}
