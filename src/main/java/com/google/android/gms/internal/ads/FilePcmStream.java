/*
 * Opens a read-only RandomAccessFile on the first read and reuses it for later reads until close
 * drops it. The reported length is the value given to the constructor and is never measured from
 * the file.
 */
package com.google.android.gms.internal.ads;

import app.cache.AudioStream;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** The decoded PCM in a cache file, read at any offset. */
public final class FilePcmStream implements AudioStream {
    public final File file;
    public final long length;
    public RandomAccessFile input;

    public FilePcmStream(File file, long length) {
        this.file = file;
        this.length = length;
    }

    @Override
    public void fillBuffer(int length, long offset, byte[] target) throws IOException {
        // Because of this lazy open, a read after close opens the file again instead of failing.
        if (input == null) input = new RandomAccessFile(file, "r");
        input.seek(offset);
        // readFully blocks until length bytes are read and throws EOFException when fewer remain
        // after offset, so offset plus length must stay within the file.
        input.readFully(target, 0, length);
    }

    @Override
    public void close() {
        try {
            if (input != null) input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The field is cleared even when close threw, so the next fillBuffer starts with a fresh
        // handle.
        input = null;
    }

    @Override
    public long getLength() {
        return length;
    }
}
