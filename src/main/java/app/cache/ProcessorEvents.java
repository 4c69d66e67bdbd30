/*
 * Base for stages that pull produced bytes into a sink and report them. drain asks the producer
 * how many bytes are available, has the sink fill that many, and tells the listener the count
 * actually read.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class ProcessorEvents {
    public final PcmProducer producer;
    public final AudioBufferSink sink;
    public final ProcessorEventListener listener;

    public ProcessorEvents(PcmProducer producer, AudioBufferSink audioBufferSink, ProcessorEventListener eventListener) {
        Intrinsics.checkNotNullParameter(producer, "producer1");
        this.producer = producer;
        this.sink = audioBufferSink;
        this.listener = eventListener;
    }

    public final void drain() throws IOException {
        PcmProducer producerInterface = this.producer;
        int available = producerInterface.available();
        // Nothing happens when no bytes are available. The listener is told only about positive
        // counts, so a zero-byte fill fires no event.
        if (available > 0) {
            int fillFrom = this.sink.fillFrom(producerInterface, available);
            if (fillFrom > 0) {
                this.listener.onBytesDrained(fillFrom);
            }
        }
    }

    public interface ProcessorEventListener {
        void onBytesDrained(int count);
    }
}
