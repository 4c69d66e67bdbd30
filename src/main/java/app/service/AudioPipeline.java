package app.service;

import app.cache.AudioDecoder;
import app.cache.AudioInput;
import app.cache.AudioProcessor;

import audioio.AudioSink;

import kotlin.jvm.internal.Intrinsics;

import media.decode.AudioFormat;

import java.io.IOException;

/**
 * Feeds bytes read from the sink through an input framed by the frame size into a decoder between
 * the processor's input and output.
 */
public final class AudioPipeline {
    public final AudioProcessor processor;
    public final AudioSink output;
    public final AudioDecoder decoder;
    public boolean paused;

    public AudioPipeline(AudioFormat audioFormat, AudioProcessor audioProcessor, AudioSink audioSink) {
        Intrinsics.checkNotNullParameter(audioFormat, "pcmFormat");
        Intrinsics.checkNotNullParameter(audioProcessor, "processor");
        this.processor = audioProcessor;
        this.output = audioSink;
        AudioInput audioInput = new AudioInput(audioFormat.getFrameSize(), new AudioInput.ByteReader() {
            @Override
            public final int consume(int count, byte[] bArr) throws IOException {
                Intrinsics.checkNotNullParameter(bArr, "byteArray");
                int offset = 0;
                // Returns count only after exactly count bytes are filled; a read of zero would
                // leave this loop spinning forever.
                int remaining = count;
                // Keep reading until the requested number of bytes has been filled.
                while (remaining > 0) {
                    int read = output.read(bArr, offset, remaining);
                    offset += read;
                    remaining -= read;
                }
                return count;
            }
        });
        // Decoder events are ignored.
        this.decoder = new AudioDecoder(audioProcessor.input(), audioProcessor.output(), audioInput, new NoOpProgressListener());
    }

}
