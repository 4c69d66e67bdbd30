/*
 * Any thread adds tasks to the list under its lock, and runQueued empties the list on the looper's
 * thread. Each post also posts its own drain, so several drains can be queued at once; a drain
 * that finds the list empty returns at once. All drains run on the one looper thread, so tasks run
 * in FIFO order and never overlap.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.concurrent.Executor;

/**
 * The app's own serial executor under a shrunk name: tasks wait in the list {@code tasks} (guarded by
 * the list itself) and run one by one on the looper's thread.
 */
public final class SerialExecutor implements Executor {
    public final LinkedList<Runnable> tasks = new LinkedList<>();
    public final Handler handler;

    public SerialExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Queues the task and wakes the thread. */
    public final void post(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
        // The drain is posted after the task is in the list, so that drain is sure to see it.
        handler.post(this::runQueued);
    }

    /** Wakes the thread for tasks put on the list directly. */
    public final void wake() {
        handler.post(this::runQueued);
    }

    @Override
    public final void execute(Runnable task) {
        post(task);
    }

    /** Runs every queued task; a failing task is printed and the next one still runs. */
    public final void runQueued() {
        while (true) {
            Runnable task;
            // The lock is held only around poll and not while a task runs, so a running task can
            // post more tasks without deadlock; this same loop picks those up before it returns.
            synchronized (tasks) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            try {
                task.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
