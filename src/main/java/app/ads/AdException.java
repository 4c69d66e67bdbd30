/*
 * Checked exception that only wraps another throwable as its cause and adds no message of its own.
 */
package app.ads;

public final class AdException extends Exception {

    public AdException(Throwable cause){
        super(cause);
    }
}
