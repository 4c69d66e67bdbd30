package com.google.android.gms.internal.ads;

import com.galratec.nativebuffer.NativeBuffer;

import app.cache.AudioStream;

/** The app's own PCM stream over the native cache under a shrunk name: length bytes of the buffer. */
public final class v1_2 implements AudioStream {
    public final NativeBuffer buffer;
    public final long length;

    public v1_2(NativeBuffer buffer, long length) {
        this.buffer = buffer;
        this.length = length;
    }

    @Override
    public final void fillBuffer(int count, long offset, byte[] out) {
        this.buffer.read(offset, out, 0L, count);
    }

    /** Frees the buffer, which this stream owns once PcmWriter handed it over. */
    @Override
    public final void close() {
        this.buffer.release();
    }

    @Override
    public final long getLength() {
        return this.length;
    }
}
