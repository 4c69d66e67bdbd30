package app.functional;

/**
 * A function with two parameters.
 * @param <P1> The type of first parameter
 * @param <P2> The type of second parameter
 * @param <R> return type
 */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    /**
     * Applies the function to both arguments in order.
     */
    R invoke(P1 p1, P2 p2);
}
