// Stand-in for GMS Tasks TaskCompletionSource (not served here), as a remote call receives it.
package completion;

import tasks.SettableTask;

public class TaskSource<T> {
    public final SettableTask<T> completion = new SettableTask<>();
}
