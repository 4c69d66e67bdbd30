/*
 * Sink that emits chunks of exactly bufferSize bytes to a ByteReader. It repeats until fewer than
 * bufferSize whole-frame bytes remain buffered.
 */
package app.cache;

import java.io.IOException;

public final class FixedSizeSink extends AudioBufferSink {
    public final AudioInput.ByteReader consumer;
    public final int bufferSize;

    public FixedSizeSink(int i, int bufferSize, AudioInput.ByteReader frameReader) {
        super(i);
        this.bufferSize = bufferSize;
        this.consumer = frameReader;
    }

    @Override
    public final void flushFrames() throws IOException {
        while (true) {
            int buffered = this.bufferedBytes;
            int size = this.frameSize;
            // Example: frameSize 4, bufferSize 8 and 19 bytes buffered. 19 rounds down to 16, so
            // two chunks of 8 go out if each is fully consumed, leaving 3 bytes.
            if (((buffered / size) * size) < this.bufferSize) {
                return;
            }
            byte[] data = this.buffer;
            int consume = this.consumer.consume(this.bufferSize, data);
            // A partial consume keeps the unconsumed tail at the front of the buffer, and the loop
            // checks the rounded count again.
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
}
