/*
 * Holds the state a "SavingThread" daemon thread works from: pending ids, a validity token with
 * its signaled flag, and two AtomicBoolean flags. The constructor starts that thread as its last
 * step. deleteSavedFile looks a record up by id, removes an unfinished save's output, then queues
 * a database step and a handler task. takePendingIds and updateToken change shared state only
 * while holding the lock of queue, and updateToken wakes every waiter on its condition.
 */
package com.galratec.musicplayer.savingservice;

import requests.SaveRequestHolder;
import app.saving.SavingRequestData;
import app.saving.SavingRequest;

import kotlin.jvm.internal.Intrinsics;

import ads.ServiceTask;

import app.savedfiles.SavedFilesDatabase;

import app.service.SyncDbExecutor;

import audio.engine.WakeupSignal;

import kotlin.io.CloseableKt;

import consent.ConsentFormCallback;

import threads.RunnableTask;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Deletes saved files and starts the saving worker thread. The pending ids and the validity
 * token are swapped under the lock of {@link #queue}.
 */
public final class SavedFilesManager {

    public interface Listener {

        void onRequestCompleted(SaveRequestHolder item);

        void onRequestStopped(SaveRequestHolder item);

        void onProgress(SaveRequestHolder item, double progress);

        void onTokenChanged(Object token, boolean running);
    }

    public final Context context;
    public final Handler handler;
    public final Listener listener;

    public final SyncDbExecutor database;
    public final WakeupSignal queue;
    public final AtomicBoolean active;
    /**
     * Starts true; every takePendingIds call clears it.
     */
    public final AtomicBoolean accepting;

    /**
     * takePendingIds swaps in a new list under the lock, so a list it has returned belongs to the
     * caller.
     */
    public ArrayList<Long> pendingIds;
    public volatile boolean isRunning;
    /**
     * Starts true and is set under the queue lock whenever the token changes.
     */
    public boolean signaled;
    /**
     * Volatile so a new token is visible to reads made without the lock.
     */
    public volatile Object validityToken;

    public SavedFilesManager(Context context, Handler handler, Object validityToken, Listener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(validityToken, "validityToken");
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        this.database = new SyncDbExecutor(context);
        this.queue = new WakeupSignal();
        this.active = new AtomicBoolean(true);
        this.accepting = new AtomicBoolean(true);
        this.pendingIds = new ArrayList<>();
        this.signaled = true;
        this.validityToken = validityToken;
        // Started after every field is assigned, so the thread sees a fully set-up manager; as a
        // daemon it does not keep the process alive.
        Thread thread = new Thread(new RunnableTask(1, this), "SavingThread");
        thread.setDaemon(true);
        thread.start();
    }


    /**
     * Does nothing when no row has this id.
     */
    public final void deleteSavedFile(final long id) {
        SavingRequestData record = database.execute(it -> {
            Intrinsics.checkNotNullParameter(it, "it");

            SQLiteDatabase db = it.getReadableDatabase();
            String[] args = { String.valueOf(id) };
            // Limited to one row; the cursor is closed on both the normal and the throwing path.
            Cursor cursor = db.query("SavedFiles", SavedFilesDatabase.columns,
                                     "id = ?", args, null, null, null, "1");

            SavingRequestData record1 = null;
            if (cursor != null) {
                try {
                    record1 = cursor.moveToFirst() ? SavedFilesDatabase.readRequest(cursor) : null;
                } catch (Throwable t) {
                    CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return record1;
        });
        if (record != null) {
            SavingRequest req = SavingRequest.Factory.create(record);
            // Only an unfinished SaveRequestHolder's own output is removed; a finished save's
            // audio stays in the library. Other request types go straight to the database step.
            if (req instanceof SaveRequestHolder && !req.isCompleted()) {
                SaveRequestHolder savedFile = (SaveRequestHolder) req;
                try {
                    Uri uri = savedFile.getUri();
                    if (uri != null) {
                        Context context = this.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        // Failures deleting the Uri are printed and swallowed, so the database
                        // step and handler task still run.
                        try  {
                            context.getContentResolver().delete(uri, null, null);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            // Runs for every request found, after any Uri delete.
            database.execute(new ConsentFormCallback(4, req));


            ServiceTask task = new ServiceTask(5, this);
            handler.post(task);

        }
    }
    /**
     * Returns the ids gathered so far and leaves an empty list in their place.
     */
    public final ArrayList takePendingIds() {
        ReentrantLock lock = queue.lock;
        lock.lock();
        try {
            accepting.set(false);
            ArrayList list = pendingIds;
            pendingIds = new ArrayList<>();
            return list;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sets signaled under the same lock as the token, so a thread woken by signalAll finds both
     * already updated.
     */
    public final void updateToken(Object t) {
        Intrinsics.checkNotNullParameter(t, "token");
        Lock lock = queue.lock;
        lock.lock();
        try {
            this.validityToken = t;
            this.signaled = true;
            queue.condition.signalAll();
        } finally {
            lock.unlock();
        }
    }
}
