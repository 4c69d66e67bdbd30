/*
 * Copies PCM bytes out of a NativeBuffer at any offset on each read. The length comes from the
 * constructor, and close releases the buffer itself, so the stream cannot be read after close.
 */
package com.google.android.gms.internal.ads;

import app.cache.AudioStream;

import com.galratec.nativebuffer.NativeBuffer;

/** The decoded PCM held in a NativeBuffer, read at any offset; closing frees the buffer. */
public final class NativePcmStream implements AudioStream {
    public final NativeBuffer buffer;
    public final long length;

    public NativePcmStream(NativeBuffer buffer, long length) {
        this.buffer = buffer;
        this.length = length;
    }

    @Override
    public void fillBuffer(int length, long offset, byte[] target) {
        // length bytes are copied from the buffer starting at offset and placed into target from
        // index 0 onward.
        buffer.read(offset, target, 0L, length);
    }

    @Override
    public void close() {
        buffer.release();
    }

    @Override
    public long getLength() {
        return length;
    }
}
