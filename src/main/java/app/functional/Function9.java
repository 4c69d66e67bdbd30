package app.functional;

/**
 * A function with nine parameters.
 * @param <P1> The type of 1st parameter
 * @param <P2> The type of 2nd parameter
 * @param <P3> The type of 3rd parameter
 * @param <P4> The type of 4th parameter
 * @param <P5> The type of 5th parameter
 * @param <P6> The type of 6th parameter
 * @param <P7> The type of 7th parameter
 * @param <P8> The type of 8th parameter
 * @param <P9> The type of 9th parameter
 * @param <R> return type
 */
public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> {
}
