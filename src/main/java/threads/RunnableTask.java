/*
 * Everything the loop touches lives in SavedFilesManager: the queue's lock and condition, and the
 * signaled, isRunning and validityToken fields, which are changed here only while holding that
 * lock. The active flag is an atomic read without the lock. run does the waiting and batching and
 * calls save for each row. save writes one request to its target, creating a MediaStore item
 * through insertAudioItem when the request has none, then records a status or leaves the row
 * queued.
 */
package threads;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import ads.ConditionalAction;
import app.saving.SavingRequest;
import app.saving.SavingRequestData;
import app.service.SavedFileLookup;
import app.service.SavedFileQuery;
import com.galratec.musicplayer.savingservice.AudioSaver;
import com.galratec.musicplayer.savingservice.SavedFilesManager;
import consent.PolicyCallback;
import requests.SaveRequestHolder;

/**
 * The loop of the "SavingThread" (kind 1): sleeps until the manager is signalled, drops the rows
 * asked for removal, then saves the queued rows one by one (oldest first) until none is left or
 * the service goes away. Each wake is reported with its token as active, then as idle.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final SavedFilesManager manager;

    public RunnableTask(int kind, SavedFilesManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        SavedFilesManager m = manager;
        ReentrantLock lock = m.queue.lock;
        lock.lock();
        try {
            m.isRunning = true;
            // Signalling after isRunning becomes true wakes anyone waiting on this condition, so
            // they see that the loop has started.
            m.queue.condition.signalAll();
        } finally {
            lock.unlock();
        }
        try {
            while (true) {
                Object token;
                lock.lock();
                try {
                    // Looping guards against spurious wakeups. awaitUninterruptibly ignores
                    // interrupts, so only a signal or active turning false ends the wait.
                    while (!m.signaled && m.active.get()) {
                        m.queue.condition.awaitUninterruptibly();
                    }
                    // Shutdown wins even when a signal is pending. The return passes through the
                    // outer finally, which clears isRunning.
                    if (!m.active.get()) {
                        return;
                    }
                    // Cleared before the pass, so a signal arriving during the pass sets it again
                    // and brings one more pass instead of being lost.
                    m.signaled = false;
                    // Captured under the lock so the active and idle reports of one pass carry the
                    // same token.
                    token = m.validityToken;
                } finally {
                    lock.unlock();
                }
                m.listener.onTokenChanged(token, true);
                // Removals run before saving, so a row that is both queued and asked for removal
                // is deleted rather than saved.
                for (Object id : m.takePendingIds()) {
                    m.deleteSavedFile(((Number) id).longValue());
                }
                // Shutdown is checked between rows, never in the middle of one.
                while (m.active.get()) {
                    SavingRequestData row = (SavingRequestData) m.database.execute(SavedFileQuery.INSTANCE);
                    if (row == null) {
                        break;
                    }
                    save(SavingRequest.Factory.create(row));
                }
                m.listener.onTokenChanged(token, false);
            }
        } finally {
            lock.lock();
            try {
                m.isRunning = false;
            } finally {
                lock.unlock();
            }
        }
    }

    /** Runs one request and stores its result, which marks the row done (state 3). */
    public final void save(SavingRequest request) {
        SavedFilesManager m = manager;
        if (!(request instanceof SaveRequestHolder)) {
            m.database.execute(db -> db.setStatusData(request.id, "{\"completed\":false,\"error\":\"unreadable request\"}"));
            return;
        }
        SaveRequestHolder holder = (SaveRequestHolder) request;
        AudioSaver saver = new AudioSaver(m.context, holder, new ConditionalAction(1, m, holder), m.listener);
        m.database.execute(new PolicyCallback(3, saver));
        ContentResolver resolver = m.context.getContentResolver();
        Uri destination = holder.targetUri;
        // Non-null only for an item made here. The cleanup below touches only that item, never a
        // caller-given targetUri.
        Uri inserted = null;
        JSONObject status = new JSONObject();
        boolean saved = false;
        try {
            if (destination == null) {
                destination = inserted = insertAudioItem(resolver, holder);
            }
            saved = saver.saveToUri(destination, holder.params);
            status.put("completed", saved);
            if (saved && inserted != null) {
                status.put("uri", inserted.toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // put declares JSONException, so it gets its own try. If it fails, the status keeps
            // what was put before.
            try {
                status.put("completed", false).put("error", String.valueOf(t));
            } catch (Throwable ignored) {
            }
        }
        if (inserted != null) {
            try {
                // A failed save deletes the item it inserted, so no partial file stays in the
                // Music collection.
                if (!saved) {
                    resolver.delete(inserted, null, null);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(inserted, values, null, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (saver.cancelled) {
            // Cancelled by a remove command: the row goes as well.
            m.deleteSavedFile(holder.id);
            m.listener.onRequestStopped(holder);
        } else if (!saved && !m.active.get()) {
            // The service is going away: the row stays queued for its next start.
        } else {
            // Done, saved or failed (the list shows which): its progress notification is closed.
            m.database.execute(new SavedFileLookup(saver, status.toString()));
            m.listener.onRequestCompleted(holder);
        }
    }

    /** A new audio item in the shared Music collection for a save made from the player bar. */
    public static Uri insertAudioItem(ContentResolver resolver, SaveRequestHolder holder) {
        // Example: title Song with container 1 gives Song.m4a; any other container gives Song.wav.
        String name = holder.title + (holder.params.format.container == 1 ? ".m4a" : ".wav");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, holder.title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, holder.params.format.getMimeType());
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
        Uri collection;
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getPath());
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        Uri uri = resolver.insert(collection, values);
        // A null insert becomes an exception, which save catches and records as completed false
        // with its text.
        if (uri == null) {
            throw new IllegalStateException("MediaStore refused " + name);
        }
        return uri;
    }
}
