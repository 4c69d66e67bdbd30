// Stand-in for GMS Tasks (the library's immediate executor, not served here): runs on the caller's thread.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
