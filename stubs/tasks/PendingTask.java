// Stand-in for GMS Tasks (com.google.android.gms.tasks.Task, not served here), under the name
// this code uses: the read side of a task and its listeners. SettableTask implements it.
package tasks;

import java.util.concurrent.Executor;

public abstract class PendingTask<T> implements Continuation, ChainedTask, app.tasks.Continuation {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** Throws IllegalStateException while pending and a ContinuationException wrapping the failure. */
    public abstract T getResult();

    public abstract Exception getException();

    /** The listener runs on the main thread once the task completes, as in the library. */
    public abstract PendingTask<T> addCompletionListener(CompletionListener listener);

    public abstract PendingTask<T> addListener(Executor executor, CompletionListener listener);
}
