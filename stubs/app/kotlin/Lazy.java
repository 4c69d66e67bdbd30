// Stand-in for kotlin.SynchronizedLazyImpl under a renamed class, taking the app's Function0.
// Built on kotlin.LazyKt.lazy, so the initializer runs once, under a lock.
package app.kotlin;

import app.functional.Function0;
import kotlin.LazyKt;

public final class Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public Lazy(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer::invoke);
    }

    public T getValue() {
        return lazy.getValue();
    }
}
