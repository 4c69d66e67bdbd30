package com.google.android.gms.internal.ads;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.cache.AudioStream;

/** The app's own PCM stream over the file cache under a shrunk name: length bytes of the file. */
public final class t1_2 implements AudioStream {
    public final File file;
    public final long length;
    public RandomAccessFile input;

    public t1_2(File file, long length) {
        this.file = file;
        this.length = length;
    }

    /** The file is opened on the first read. */
    @Override
    public final synchronized void fillBuffer(int count, long offset, byte[] buffer) throws IOException {
        if (this.input == null) {
            this.input = new RandomAccessFile(this.file, "r");
        }
        this.input.seek(offset);
        this.input.readFully(buffer, 0, count);
    }

    @Override
    public final synchronized void close() {
        try {
            if (this.input != null) {
                this.input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.input = null;
    }

    @Override
    public final long getLength() {
        return this.length;
    }
}
