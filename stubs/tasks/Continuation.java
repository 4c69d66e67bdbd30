// Stand-in for GMS Tasks (com.google.android.gms.tasks.Task, not served here): the name one caller
// gives a finished task in CompletionListener.onComplete; PendingTask is the task API.
package tasks;

public interface Continuation {
}
