// Stand-in for GMS Tasks RuntimeExecutionException (not served here): wraps a task's failure.
package tasks;

public class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
