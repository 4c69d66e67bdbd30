package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Serial task queue on the main looper, used by both services so that no service state is touched
 * on a binder or worker thread. Once running is cleared (service destroyed) posts are dropped.
 */
public final class CommandDispatcher {
    public final ReentrantLock lock = new ReentrantLock();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running = true;

    public final void post(Runnable task) {
        lock.lock();
        try {
            if (running) {
                handler.post(task);
            }
        } finally {
            lock.unlock();
        }
    }

    public final void submit(Runnable task) {
        post(task);
    }

    public final void execute(Runnable task) {
        post(task);
    }

    public final void dispatch(Runnable task) {
        post(task);
    }
}
