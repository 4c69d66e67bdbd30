/*
 * A single-method callback that receives an untyped result.
 */
package callback;

/**
 * Receives the result of a lookup made off the main thread.
 */
public interface ResultCallback {
    void onResult(Object result);
}
