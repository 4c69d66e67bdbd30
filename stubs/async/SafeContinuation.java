// Stand-in for kotlinx.coroutines.CancellableContinuationImpl under a renamed class, in the
// cancellable mode suspendCancellableCoroutine uses: n = initCancellability, m = getResult.
package async;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class SafeContinuation<T> extends CancellableContinuationImpl<T> {
    public SafeContinuation(Continuation<? super T> delegate) {
        super(delegate, 1);
    }

    public final void n() {
        initCancellability();
    }

    public final Object m() {
        return getResult();
    }
}
