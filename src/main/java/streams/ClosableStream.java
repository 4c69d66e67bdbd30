/*
 * A single-method contract; close takes no arguments and declares no checked exception.
 */
package streams;

/** Something open that is closed when its owner is done with it. */
public interface ClosableStream {
    void close();
}
