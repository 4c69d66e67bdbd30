// Stand-in for kotlin.coroutines.CoroutineContext under its R8 name (L3.f_2): u = fold, b_2 =
// Element, which folds itself alone.
package L3;

import T3.p_2;

public interface f_2 {
    <R> R u(R initial, p_2<R, b_2, R> operation);

    interface b_2 extends f_2 {
        @Override
        default <R> R u(R initial, p_2<R, b_2, R> operation) {
            return operation.b(initial, this);
        }
    }
}
