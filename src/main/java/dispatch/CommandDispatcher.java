/*
 * Posts tasks to a Handler on the main looper, so they run one at a time in posting order. The two
 * flags and the post both happen under one lock, so once a flag is cleared under that lock, no
 * later task can reach the handler.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs tasks one after another on the main looper. Once running or active is cleared under the
 * lock (the services do so when they are destroyed), posted tasks are dropped.
 */
public final class CommandDispatcher implements Executor {
    public final ReentrantLock lock = new ReentrantLock();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both flags start true, and the guarantee holds only if code that clears them holds the lock;
     * tasks already handed to the handler still run.
     */
    public boolean running = true;
    public boolean active = true;

    public final void post(Runnable task) {
        lock.lock();
        try {
            // Checking the flags and posting happen under the same lock, so no task slips through
            // between a flag being cleared and the post.
            if (running && active) {
                handler.post(task);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * This and dispatch and execute are aliases of post, with the same dropping rule.
     */
    public final void submit(Runnable task) {
        post(task);
    }

    public final void dispatch(Runnable task) {
        post(task);
    }

    @Override
    public final void execute(Runnable task) {
        post(task);
    }
}
