package app.functional;

/**
 * A function with four parameters.
 * @param <P1> The type of first parameter
 * @param <P2> The type of second parameter
 * @param <P3> The type of third parameter
 * @param <P4> The type of fourth parameter
 * @param <R> return type
 */
public interface Function4<P1, P2, P3, P4, R> {
}
