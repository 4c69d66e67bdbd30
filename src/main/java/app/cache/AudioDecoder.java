/*
 * Passes reads through to a wrapped ByteSource. After each read it drains whatever the producer
 * has available into the sink through ProcessorEvents.drain.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class AudioDecoder extends ProcessorEvents implements ByteSource {
    public final ByteSource consumer;

    public AudioDecoder(ByteSource source, PcmProducer producer, AudioBufferSink audioBufferSink, ProcessorEvents.ProcessorEventListener eventListener) {
        super(producer, audioBufferSink, eventListener);
        Intrinsics.checkNotNullParameter(source, "consumer1");
        Intrinsics.checkNotNullParameter(producer, "producer1");
        this.consumer = source;
    }

    @Override
    public final int read(byte[] byteArray, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        int read = this.consumer.read(byteArray, offset, length);
        // drain runs after every wrapped read, so produced bytes are pushed into the sink even
        // when the read returned zero or a negative count.
        drain();
        return read;
    }
}
