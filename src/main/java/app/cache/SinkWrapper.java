/*
 * Passes length queries and buffer fills straight to the wrapped AudioStream, so the wrapper can
 * be handed to a receiver that may close it.
 */
package app.cache;

import java.io.IOException;

public final class SinkWrapper implements AudioStream {
    public final AudioStream stream;

    public SinkWrapper(AudioStream stream) {
        this.stream = stream;
    }

    // Closing the wrapper leaves the wrapped stream open.
    @Override
    public void close() {}

    @Override
    public long getLength() {
        return stream.getLength();
    }

    @Override
    public void fillBuffer(int count, long position, byte[] outBuf) throws IOException {
        stream.fillBuffer(count, position, outBuf);
	}
}
