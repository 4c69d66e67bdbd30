/*
 * An immutable outcome; success tells which of value or error applies, and the constructor does
 * not check that they agree.
 */
package results;

/** A task's outcome: its value, or the error it failed with. */
public final class ResultValue {
    public final boolean success;
    public final Object value;
    public final Throwable error;

    public ResultValue(boolean success, Object value, Throwable error) {
        this.success = success;
        this.value = value;
        this.error = error;
    }
}
