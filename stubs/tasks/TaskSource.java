// Stand-in for GMS Tasks TaskCompletionSource (not served here): owns the task its producer completes.
package tasks;

public class TaskSource<T> {
    /**
     * Exposes only the task, while the library's TaskCompletionSource completes it through its own
     * setResult and trySetResult methods.
     */
    public final SettableTask<T> task = new SettableTask<>();
}
