/*
 * Prepares directories for callers that need one to exist, or to exist and be empty.
 */
package files;

import java.io.File;
import java.io.IOException;

/** Directory helpers: create one, or empty one (creating it when missing). */
public final class FileUtils {
    private FileUtils() {
    }

    public static void ensureDir(File dir) throws IOException {
        // The second isDirectory check accepts a directory that appeared between the first check
        // and mkdirs, so only a real failure throws.
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create directory " + dir);
        }
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void cleanDirectory(File dir) throws IOException {
        ensureDir(dir);
        File[] children = dir.listFiles();
        // listFiles gives null on an I/O error, which ends the clean without an exception.
        if (children == null) return;
        for (File child : children) delete(child);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // Children go first, so each directory is empty when its own delete runs; a file that
        // cannot be deleted stays in place without an exception.
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
