// Stand-in for kotlin.SynchronizedLazyImpl under its R8 name (J3.d_2): a = getValue. Built on
// kotlin.LazyKt.lazy, so the initializer runs once, under a lock.
package J3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class d_2<T> {
    private final Lazy<T> lazy;

    public d_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public T a() {
        return lazy.getValue();
    }
}
