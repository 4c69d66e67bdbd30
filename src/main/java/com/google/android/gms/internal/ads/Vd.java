package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.concurrent.Executor;

/**
 * The app's own serial executor under a shrunk name: tasks wait in the list b (guarded by b
 * itself) and run one by one on the looper's thread.
 */
public final class Vd implements Executor {
    public final LinkedList<Runnable> b = new LinkedList<>();
    public final Handler handler;

    public Vd(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Queues the task and wakes the thread. */
    public final void a(Runnable task) {
        synchronized (b) {
            b.add(task);
        }
        handler.post(this::d);
    }

    /** Wakes the thread for tasks put on the list directly. */
    public final void c() {
        handler.post(this::d);
    }

    @Override
    public final void execute(Runnable task) {
        a(task);
    }

    /** Runs every queued task; a failing task is printed and the next one still runs. */
    public final void d() {
        while (true) {
            Runnable task;
            synchronized (b) {
                task = b.poll();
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
