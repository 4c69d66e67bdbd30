package app.main;

import android.net.Uri;

import java.io.File;

/**
 * Runnable posted to the main thread handler so that the registered
 * [UriImporter.callback] is invoked there.
 */
public final class ImportCallbackRunnable implements Runnable {
    public final UriImporter importer;
    public final Uri uri;
    public final File file;

    public ImportCallbackRunnable(UriImporter importer, Uri uri, File file) {
        this.importer = importer;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public final void run() {
        // Runs on the thread whose looper the posting handler uses, so the callback may touch
        // views; file is null on any failed or skipped import.
        importer.callback.invoke(uri, file);
    }
}
