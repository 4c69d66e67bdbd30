/*
 * Opens a file for writing, wrapped in an 8192-byte BufferedOutputStream, and keeps a bytesWritten
 * counter. Constructing one creates or truncates the file.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class FileAudioWriter {
    public final File file;
    public final BufferedOutputStream stream;
    public long bytesWritten;

    public FileAudioWriter(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        FileOutputStream outputStream = new FileOutputStream(this.file);
        // A FileOutputStream is never a BufferedOutputStream, so this check always takes the
        // wrapping branch.
        this.stream = ((Object) outputStream) instanceof BufferedOutputStream ?
                (BufferedOutputStream) ((Object) outputStream) :
                new BufferedOutputStream(outputStream, 8192);
    }
}
