/*
 * Executor that runs each task at once on the calling thread, with no queue and no thread switch.
 */
package measurement;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
