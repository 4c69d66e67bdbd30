package audio.engine;

import android.content.Context;
import app.audio.listener.TaskRunnable;
import events.EngineCallback;
import session.AudioSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Event loop running on a single daemon thread named "AudioThread".
 * <br/>
 * It runs the active {@link AudioWorker} repeatedly, switches to a newly
 * set pending worker and runs the posted {@link Task}s.
 */
public final class AudioEventLoop {
    public interface Task {
        void execute(final AudioSession session);
    }
    //region Fields
    public final EngineCallback service;
    public final WakeupSignal sync;
    public boolean running;
    public AudioWorker current;
    public AudioWorker pending;
    public final ArrayList tasks;
    //endregion
    //region Constructor
    public AudioEventLoop(final Context context,
                          final EngineCallback audio) {
        this.service = audio;
        this.sync = new WakeupSignal();
        this.running = true;
        this.current = new NullAudioWorker(null);
        this.tasks = new ArrayList();
        final Runnable runnable = new TaskRunnable(
                1, this, context
        );
        final Thread threadCopy = new Thread(runnable);
        threadCopy.setName("AudioThread");
        threadCopy.setDaemon(true);
        threadCopy.start();
    }
    //endregion
    //region Loop

    /**
     * Event loop entry-point, run on the audio thread.
     *
     * @param events The session passed to workers and tasks.
     */
    public final void runLoop(final AudioSession events) throws IOException {
        // A worker handed over through pending is started on the next pass, after the session is
        // reset and the old worker is cancelled.
        boolean isRunning = this.running;
        final ArrayList queue = new ArrayList();
        AudioWorker next = null;
        while (isRunning) {
            final WakeupSignal sync = this.sync;
            if (next != null) {
                events.reset();
                current.cancel();
                final WakeupSignal.Signaler signaler = sync.signaler;
                current = next;
                next.start(events, signaler);
            }
            current.run();
            final int delay = current.getDelayMillis();
            final ReentrantLock lock = sync.lock;
            lock.lock();
            try {
                // The wait is skipped when a new worker is pending, a task is already queued or
                // the delay is zero or negative. Signals from post or a Signaler end the wait early.
                next = pending;
                if (next == null) {
                    if (delay > 0 && tasks.isEmpty()) {
                        try {
                            sync.condition.await(
                                    delay,
                                    TimeUnit.MILLISECONDS
                            );
                        }
                        catch (final InterruptedException e) {
                            // An interrupt only ends the wait; the loop keeps running until
                            // running is false.
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    pending = null;
                }
                if (!tasks.isEmpty()) {
                    // Tasks are moved into a local queue while holding the lock, so a task that
                    // calls post does not deadlock.
                    queue.addAll(tasks);
                    tasks.clear();
                }
                isRunning = this.running;
            }
            finally {
                lock.unlock();
            }
            if (queue.isEmpty()) continue;
            // Run the queued tasks outside the lock
            for (final Object o : queue) {
                ((Task) o).execute(events);
            }
            queue.clear();
        }
        // When the loop exits, the session is reset and the last worker is cancelled.
        events.reset();
        current.cancel();
    }
    //endregion
    //region Methods
    public final void post(Task task) {
        final WakeupSignal sync = this.sync;
        final ReentrantLock lock = sync.lock;
        lock.lock();
        try {
            // Signalling wakes the loop from its delay so the task runs promptly.
            tasks.add(task);
            sync.condition.signalAll();
        }
        finally {
            lock.unlock();
        }
    }
    //endregion
}
