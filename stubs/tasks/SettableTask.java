// Stand-in for GMS Tasks (the library's Task implementation, not served here): completes once with
// a result, an exception or a cancel, then calls its listeners on their executors.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SettableTask<T> extends PendingTask<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    @Override public boolean isComplete() { synchronized (lock) { return complete; } }

    @Override public boolean isSuccessful() { synchronized (lock) { return complete && !canceled && exception == null; } }

    @Override public boolean isCanceled() { synchronized (lock) { return canceled; } }

    @Override
    public T getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
            if (exception != null) throw new ContinuationException(exception);
            return result;
        }
    }

    @Override public Exception getException() { synchronized (lock) { return exception; } }

    public void setResult(T value) {
        // A second completion throws a plain IllegalStateException, where the library throws its
        // subclass DuplicateTaskCompletionException.
        if (!trySet(value, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (e == null) throw new NullPointerException("Exception must not be null");
        if (!trySet(null, e, false)) throw new IllegalStateException("Task is already complete");
    }

    /** Returns false when the task had already completed. */
    public boolean cancel() {
        return trySet(null, null, true);
    }

    private boolean trySet(T value, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    /** Runs the action on the executor now if complete, else once the task completes. */
    private void whenDone(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    @Override
    public SettableTask<T> addCompletionListener(CompletionListener listener) {
        return addListener(CallbackExecutors.MAIN_THREAD, listener);
    }

    @Override
    public SettableTask<T> addListener(Executor executor, CompletionListener listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    @Override
    public SettableTask<T> addOnSuccessListener(Executor executor, OnSuccess listener) {
        whenDone(executor, () -> { if (isSuccessful()) listener.onSuccess(result); });
        return this;
    }

    @Override
    public SettableTask<T> addOnFailureListener(Executor executor, OnFailure listener) {
        whenDone(executor, () -> { Exception e = getException(); if (e != null) listener.onFailure(e); });
        return this;
    }

    @Override
    public SettableTask<T> addOnCanceledListener(Executor executor, OnCanceled listener) {
        whenDone(executor, () -> { if (isCanceled()) listener.onCanceled(); });
        return this;
    }
}
