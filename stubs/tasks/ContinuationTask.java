// Stand-in for GMS Tasks (the library's continueWithTask listener, not served here): completes
// `result` the way the task returned by `continuation` ends.
package tasks;

import java.util.concurrent.Executor;

/**
 * Only forwards an outcome into result, and executor and continuation are never invoked here,
 * while the library's listener first runs continuation on executor when the source task completes.
 */
public final class ContinuationTask implements ChainedTask.OnSuccess, ChainedTask.OnFailure, ChainedTask.OnCanceled {
    public final Executor executor;
    public final Then continuation;
    public final SettableTask result;

    public ContinuationTask(Executor executor, Then continuation, SettableTask result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override public void onSuccess(Object value) { result.setResult(value); }

    @Override public void onFailure(Exception e) { result.setException(e); }

    @Override public void onCanceled() { result.cancel(); }

    /** The continuation: maps the finished task to the next one. */
    public interface Then {
        Object then(ChainedTask task) throws Exception;
    }
}
