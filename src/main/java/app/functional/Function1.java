package app.functional;

/**
 * A function with one parameter.
 * @param <P1> The type of first parameter
 * @param <R> return type
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    /**
     * Applies the function to its one argument.
     */
    R invoke(P1 p1);
}
