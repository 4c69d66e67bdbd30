package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges the system file picker with the app's file system. The picked
 * content is copied into app storage, and the resulting [File] (or null on
 * failure) is delivered to a callback posted to the main thread handler.
 */
public final class UriImporter {
    private static final String KEY_NEXT = "KEY_NEXT";
    /**
     * Names alternate between file_0 and file_1; for example an index of 1 is followed by (1 + 1)
     * % 2 = 0.
     */
    private static final int MAX_COPIES_TO_KEEP = 2;

    /**
     * Must match the request code used by OpenFileAction when starting the picker, or results will
     * not reach this listener.
     */
    private static final int PICK_FILE_CODE = 202;
    private static final int BUFFER_SIZE = 8192;

    public final UiEnv env;
    public final Context appContext;
    public final Function2<Uri, File, Unit> callback;

    public UriImporter(
            UiEnv env,
            Function2<Uri, File, Unit> callback
    ) {
        this.env = env;
        this.callback = callback;

        appContext = env.activity.getApplicationContext();

        // Register to get the system picker actions result.
        ImportResultListener activityResultListener = new ImportResultListener(this);
        // Registration happens in the constructor, so every instance adds its own listener under
        // the same code.
        env.activityResults.callbacks.append(PICK_FILE_CODE, activityResultListener);
    }

    /**
     * Copies the content of [uri] into internal storage while the progress
     * session stays active.
     */
    public void importUri(Uri uri) throws IOException {
        // Alternate between two file names in the internal storage.
        final SharedPreferences prefs = appContext.getSharedPreferences(
                appContext.getPackageName() + ".UriImporter", Context.MODE_PRIVATE
        );
        final int i = prefs.getInt(KEY_NEXT, 0);

        final File dir = new File(appContext.getFilesDir(), "imported");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        final File outputFile = new File(dir, "file_" + i);

        // Copy the provided URI to the internal file.
        final byte[] buffer = new byte[BUFFER_SIZE];
        final ProgressDialogHelper.ProgressSession handle;
        // Only one progress session may exist; a concurrent import gets a null result immediately
        // instead of waiting.
        synchronized (ProgressDialogHelper.LOCK) {
            if (ProgressDialogHelper.activeSession != null) {
                handle = null;
            } else {
                handle = new ProgressDialogHelper.ProgressSession();
                ProgressDialogHelper.indeterminate = true;
                ProgressDialogHelper.activeSession = handle;
            }
        }
        if (handle == null) {
            // Another session is still active.
            postResult(uri, null);
            return;
        }
        // Called outside the lock so the dialog update does not run while other threads are
        // blocked on it.
        ProgressDialogHelper.scheduleProgressUpdate();
        final boolean completed;
        try {
            // The whole directory is emptied once this import holds the session, so only the file
            // being written exists during an import and a running import's file is kept.
            FileUtils.cleanDirectory(dir);
            // Process the content and check that we are not canceled.
            try (final InputStream input = appContext.getContentResolver().openInputStream(uri)) {
                Intrinsics.checkNotNull(input);
                try (final FileOutputStream output = new FileOutputStream(outputFile)) {
                    // The loop stops early when the session is cancelled, leaving a partial file
                    // that is then reported as null.
                    while (handle.active.get()) {
                        final int read = input.read(buffer);
                        // A zero-length read writes nothing and loops again; only a negative count
                        // ends the stream.
                        if (read < 0) break;
                        else if (read > 0) output.write(buffer, 0, read);
                    }
                    output.flush();
                }
            }

            // Ignore the result if the import was canceled.
            completed = handle.active.get();
            if (!completed) postResult(uri, null);
        } catch (Throwable e) {
            handle.cancel();
            throw e;
        }
        handle.cancel();
        if (completed) {
            // The next file index is only stored after a completed copy.
            postResult(uri, prefs.edit().putInt(KEY_NEXT, (i + 1) % MAX_COPIES_TO_KEEP).commit() ? outputFile : null);
        }
    }

    /**
     * Posts the result for [source] to the [UiEnv.handler] of the main thread.
     */
    public void postResult(Uri uri, File source) {
        env.handler.post(new ImportCallbackRunnable(this, uri, source));
    }
}
