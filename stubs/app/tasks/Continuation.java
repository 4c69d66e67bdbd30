// Stand-in for GMS Tasks (com.google.android.gms.tasks.Task, not served here), under the name a
// continueWith step uses for the finished task; tasks.SettableTask implements it.
package app.tasks;

public interface Continuation {
    boolean isCanceled();
}
