/*
 * A pair of end-of-work notifications, one that carries the failure and one that marks completion.
 */
package app.observer;

/** Told of an ActionTask's failure, and always when it has finished. */
public interface CompletionObserver {
    void onError(Throwable error);

    void finish();
}
