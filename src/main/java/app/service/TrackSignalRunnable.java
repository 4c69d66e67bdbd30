/*
 * Queues one track id with the saved-files manager and wakes every thread waiting on its signal.
 */
package app.service;

import audio.engine.WakeupSignal;

import com.galratec.musicplayer.savingservice.SavedFilesManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.ReentrantLock;

public final class TrackSignalRunnable implements Runnable {
    public final SavingServiceBinder binder;
    public final long trackId;

    public TrackSignalRunnable(SavingServiceBinder savingServiceBinder, long trackId) {
        this.binder = savingServiceBinder;
        this.trackId = trackId;
    }

    @Override
    public final void run() {
        long id = this.trackId;
        SavingServiceBinder savingServiceBinder = this.binder;
        Intrinsics.checkNotNullParameter(savingServiceBinder, "this$0");
        SavedFilesManager savingManager = savingServiceBinder.serviceState;
        WakeupSignal wakeupSignal = savingManager.queue;
        ReentrantLock reentrantLock = wakeupSignal.lock;
        // All four updates happen under the signal's lock, and waiters must take that lock back
        // before returning from their wait. So a thread woken by signalAll sees the accepting
        // flag, the new id and the signaled flag already set. The finally block releases the lock
        // even if a step throws.
        reentrantLock.lock();
        try {
            savingManager.accepting.set(true);
            savingManager.pendingIds.add(Long.valueOf(id));
            savingManager.signaled = true;
            wakeupSignal.condition.signalAll();
        } finally {
            reentrantLock.unlock();
        }
    }
}
