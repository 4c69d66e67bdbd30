/*
 * Callback that takes a Boolean flag and two Long values and returns nothing.
 */
package app.functional;

public interface Consumer3<P1, P2, P3, R> {
    void accept(Boolean flag, Long first, Long second);
}
