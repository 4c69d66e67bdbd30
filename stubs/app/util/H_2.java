// Stand-in for kotlinx.coroutines.internal.ThreadState under its R8 name (app.util.H_2): the
// context (a), the elements' previous states (b), the elements (c) and how many are filled (d).
// The real class is not public, so app code cannot use it.
package app.util;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class H_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final ThreadContextElement<Object>[] c;
    public int d;

    @SuppressWarnings("unchecked")
    public H_2(CoroutineContext context, int n) {
        a = context;
        b = new Object[n];
        c = new ThreadContextElement[n];
    }
}
