/*
 * Runs a function against the saved-files database and blocks the calling thread until a result
 * exists. The function is wrapped in SyncDbCallback and OpenDatabaseLambda and registered as an
 * entry in the shared executor's task registry. That entry is posted to the serial executor, and
 * the caller waits on the entry's lock and condition. A closed registry, a failed result or a null
 * return all give null.
 */
package app.service;

import android.content.Context;
import android.util.Log;

import app.savedfiles.DatabaseExecutorHolder;
import app.savedfiles.OpenDatabaseLambda;
import app.savedfiles.SavedFilesDatabase;

import com.google.android.gms.internal.ads.TaskQueue;
import com.google.android.gms.internal.ads.SerialExecutor;

import executors.TaskRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import results.ResultValue;

import java.util.concurrent.locks.ReentrantLock;

public final class SyncDbExecutor {
    public final Context context;

    public SyncDbExecutor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final <T> T execute(Function1<? super SavedFilesDatabase, ? extends T> function1) {
        Context context2 = this.context;
        SyncDbCallback syncDbCallback = new SyncDbCallback(function1);
        Intrinsics.checkNotNullParameter(context2, "context");
        TaskQueue executor = DatabaseExecutorHolder.executor;
        OpenDatabaseLambda openDatabaseLambda = new OpenDatabaseLambda(syncDbCallback, context2);
        executor.getClass();
        TaskRegistry registry = (TaskRegistry) executor.h;
        registry.getClass();
        Object result;
        TaskRegistry.Entry entry;
        // The closed check and the put are done together under the entries monitor. A closed
        // registry gives no entry, and the method returns null without running anything.
        synchronized (registry.entries) {
            boolean closed = registry.closed;
            result = null;
            if (closed) {
                entry = null;
            } else {
                // A new key object for each call keeps the map entries of concurrent calls apart.
                Object key = new Object();
                entry = registry.new Entry<>(key, openDatabaseLambda);
                registry.entries.put(key, entry);
            }
        }
        if (entry != null) {
            ((SerialExecutor) executor.g).post(entry);
        } else {
            entry = null;
        }
        if (entry != null) {
            ReentrantLock lock = entry.lock;
            lock.lock();
            ResultValue value;
            try {
                // Block until the queued task has stored its result.
                while (true) {
                    value = entry.result;
                    if (value != null) {
                        break;
                    }
                    // An interrupt is printed and the loop waits again, so the call keeps blocking
                    // until the entry has a result.
                    try {
                        entry.done.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                lock.unlock();
            }
            // A failed result is logged as a warning with its error and a new Exception for the
            // stack, and null is returned.
            if (value.success) {
                result = value.value;
            } else {
                Log.w("SyncDbExecutor", String.valueOf(value.error), new Exception());
            }
        }
        return (T) result;
    }
}
