// Stand-in for the native (JNI) off-heap byte buffer, not served here: the same buffer on a direct
// ByteBuffer. The constructor throws when the capacity cannot be had, and an access beyond the
// capacity throws, so callers fall back to their file cache.
package com.galratec.nativebuffer;

import java.nio.ByteBuffer;

public final class NativeBuffer {
    private ByteBuffer buffer;

    public NativeBuffer(long capacity) {
        if (capacity < 0 || capacity > Integer.MAX_VALUE) {
            throw new OutOfMemoryError("NativeBuffer capacity " + capacity);
        }
        buffer = ByteBuffer.allocateDirect((int) capacity);
    }

    public synchronized void write(long position, byte[] src, int offset, int length) {
        ByteBuffer b = live();
        b.put(checked(b, position, length), src, offset, length);
    }

    /** Copies count bytes from position into dst at dstOffset; returns the count. */
    public synchronized long read(long position, byte[] dst, long dstOffset, long count) {
        ByteBuffer b = live();
        b.get(checked(b, position, count), dst, (int) dstOffset, (int) count);
        return count;
    }

    public synchronized void free() {
        buffer = null;
    }

    public void release() {
        free();
    }

    private ByteBuffer live() {
        if (buffer == null) throw new IllegalStateException("NativeBuffer freed");
        return buffer;
    }

    private static int checked(ByteBuffer b, long position, long length) {
        if (position < 0 || length < 0 || position + length > b.capacity()) {
            throw new IndexOutOfBoundsException("NativeBuffer " + position + "+" + length + " > " + b.capacity());
        }
        return (int) position;
    }
}
