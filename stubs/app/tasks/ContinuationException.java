// Stand-in for GMS Tasks RuntimeExecutionException (not served here), under this code's name.
package app.tasks;

public class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
