/*
 * Tracks pending tasks by key so that several callers can wait on one run. An Entry is a Runnable:
 * whoever executes it computes the task, drops its key from the shared map, and then publishes the
 * result and wakes every waiter on its condition.
 */
package executors;

import java.util.HashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.functional.Function0;
import results.ResultValue;

/**
 * The tasks a queue still owes an answer, by key; a caller waits on an entry's lock and condition
 * until it holds its result. Once closed, no entry is added.
 */
public final class TaskRegistry {
    /**
     * Guarded by synchronizing on the map itself, as Entry.run does, because a HashMap has no
     * locking of its own.
     */
    public final HashMap<Object, Entry<?>> entries = new HashMap<>();
    /**
     * Volatile, so a flag set on one thread is seen by other threads without taking a lock.
     */
    public volatile boolean closed;

    public final class Entry<T> implements Runnable {
        public final Object key;
        public final Function0<T> task;
        public final ReentrantLock lock = new ReentrantLock();
        public final Condition done = lock.newCondition();
        /**
         * Null until run finishes, and written only while holding lock, so waiters must read it
         * under the same lock.
         */
        public ResultValue result;

        public Entry(Object key, Function0<T> task) {
            this.key = key;
            this.task = task;
        }

        @Override
        public void run() {
            ResultValue value;
            try {
                value = new ResultValue(true, task.invoke(), null);
            } catch (Throwable t) {
                value = new ResultValue(false, null, t);
            }
            // The key leaves the map before any waiter is woken, so once a waiter sees the result
            // the key is no longer found in the map.
            synchronized (entries) {
                entries.remove(key);
            }
            lock.lock();
            try {
                result = value;
                done.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }
}
