/*
 * Accumulates bytes in a growable array and hands them to a subclass, which emits them in frames.
 * Both fillFrom and read grow the array so it can hold bufferedBytes plus the incoming count,
 * append at bufferedBytes, and then call flushFrames. Subclasses use flushFrames to consume bytes
 * from the front of buffer and lower bufferedBytes, so the two fields must stay in step.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class AudioBufferSink implements ByteSource {
    public int bufferedBytes;
    public byte[] buffer;
    public final int frameSize;

    public AudioBufferSink(int i) {
        this.frameSize = i;
        this.buffer = new byte[1];
    }

    public abstract void flushFrames() throws IOException;

    public final int fillFrom(PcmProducer producer, int count) throws IOException {
        Intrinsics.checkNotNullParameter(producer, "producer");
        int required = this.bufferedBytes + count;
        byte[] current = this.buffer;
        // Growth is exact, not doubled. With 3 bytes buffered and count 10, the new array holds 13
        // bytes, so a later larger call reallocates again.
        if (required > current.length) {
            byte[] grown = new byte[required];
            int buffered = this.bufferedBytes;
            if (buffered > 0) {
                System.arraycopy(current, 0, grown, 0, buffered);
            }
            this.buffer = grown;
        }
        // The producer's return value, not count, is added to bufferedBytes, so a short read
        // leaves the rest of the grown array unused.
        int read = producer.read(this.buffer, this.bufferedBytes, count);
        this.bufferedBytes += read;
        flushFrames();
        return read;
    }

    @Override
    public final int read(byte[] byteArray, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        int required = this.bufferedBytes + length;
        byte[] current = this.buffer;
        if (required > current.length) {
            byte[] grown = new byte[required];
            int buffered = this.bufferedBytes;
            if (buffered > 0) {
                System.arraycopy(current, 0, grown, 0, buffered);
            }
            this.buffer = grown;
        }
        // Unlike fillFrom, this copies all length bytes from the caller's array and returns length
        // itself.
        System.arraycopy(byteArray, offset, this.buffer, this.bufferedBytes, length);
        this.bufferedBytes += length;
        flushFrames();
        return length;
    }
}
