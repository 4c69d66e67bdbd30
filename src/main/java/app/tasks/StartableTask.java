/*
 * A single-method contract for work that begins when start is called.
 */
package app.tasks;

/** A task that IndexedAction kind 1 starts on behalf of its TaskHost. */
public interface StartableTask {
    void start();
}
