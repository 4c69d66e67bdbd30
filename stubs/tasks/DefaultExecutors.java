// Stand-in for GMS Tasks TaskExecutors (not served here): the executor continuations run on.
package tasks;

public final class DefaultExecutors {
    public static final TaskExecutor defaultExecutor = new TaskExecutor();
}
