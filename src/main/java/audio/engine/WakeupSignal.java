/*
 * Lock and condition that the event loop waits on between runs; any signal cuts its timed wait
 * short.
 */
package audio.engine;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class WakeupSignal {
    public final ReentrantLock lock;
    public final Condition condition;

    public WakeupSignal() {
        this.lock = new ReentrantLock();
        this.condition = lock.newCondition();
    }

    public final class Signaler {
        public final void signal() {
            final WakeupSignal owner = WakeupSignal.this;
            final Lock ownerLock = owner.lock;
            ownerLock.lock();
            // signalAll must run with the lock held, as Condition requires, and it wakes every
            // waiter rather than just one.
            try {
                owner.condition.signalAll();
            }
            finally {
                ownerLock.unlock();
            }

        }
    }

    public final Signaler signaler = new Signaler();
}
