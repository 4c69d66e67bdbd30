/*
 * A static helper that makes sure a directory exists or throws.
 */
package app.files;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Makes sure dir exists as a directory; throws when it cannot be made. */
    public static void prepareDirectory(File dir) {
        // A second isDirectory check accepts one created meanwhile, since mkdirs then returns
        // false.
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
    }
}
