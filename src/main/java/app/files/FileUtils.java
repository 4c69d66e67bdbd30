package app.files;

import java.io.File;
import java.io.IOException;

/** Makes sure a directory exists before files are written into it. */
public final class FileUtils {
    private FileUtils() {
    }

    public static void prepareDirectory(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create directory " + dir);
        }
    }
}
