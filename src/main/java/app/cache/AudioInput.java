/*
 * Sink that forwards buffered bytes to a ByteReader in whole-frame chunks and keeps any leftover
 * bytes at the front of the buffer.
 */
package app.cache;

import java.io.IOException;

public final class AudioInput extends AudioBufferSink {
    public final ByteReader sink;

    public interface ByteReader {
        int consume(int length, byte[] buffer) throws IOException;
    }

    public AudioInput(int i, ByteReader byteReader) {
        super(i);
        this.sink = byteReader;
    }

    @Override
    public final void flushFrames() throws IOException {
        int buffered = this.bufferedBytes;
        int size = this.frameSize;
        // Rounds down to a frame multiple. With frameSize 4 and 10 bytes buffered, 8 are offered
        // and 2 wait for the next call.
        int wholeFrames = (buffered / size) * size;
        if (wholeFrames <= 0) {
            return;
        }
        byte[] data = this.buffer;
        int consume = this.sink.consume(wholeFrames, data);
        // The reader may take fewer bytes than offered. The unconsumed tail is shifted to index 0
        // so the next append lands right after it.
        int remaining = this.bufferedBytes - consume;
        if (remaining > 0) {
            byte[] current = this.buffer;
            System.arraycopy(current, consume, current, 0, remaining);
        } else {
            remaining = 0;
        }
        this.bufferedBytes = remaining;
    }
}
