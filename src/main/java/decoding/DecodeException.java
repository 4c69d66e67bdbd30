/*
 * Is a checked exception that carries a message and the underlying cause, so callers must catch it
 * or declare it.
 */
package decoding;

/** A track that cannot be decoded. */
public class DecodeException extends Exception {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
