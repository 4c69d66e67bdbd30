package app.files;

import java.io.File;

/** Makes sure a directory exists before files are written into it. */
public final class FileUtils {
    private FileUtils() {
    }

    /** A plain file in the directory's place is removed first; failures show when writing. */
    public static void prepareDirectory(File dir) {
        if (dir.isFile()) dir.delete();
        dir.mkdirs();
    }
}
