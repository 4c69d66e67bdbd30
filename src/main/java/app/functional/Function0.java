package app.functional;

/**
 * A function with no parameters.
 * @param <R> return type
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    /**
     * Returns the result without any arguments.
     */
    R invoke();
}
