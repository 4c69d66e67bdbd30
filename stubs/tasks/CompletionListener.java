// Stand-in for GMS Tasks OnCompleteListener (not served here). Callers name the finished task
// PendingTask or Continuation; a listener overrides the one it uses.
package tasks;

public interface CompletionListener {
    default void onComplete(PendingTask task) {
        onComplete((Continuation) task);
    }

    default void onComplete(Continuation task) {
    }
}
