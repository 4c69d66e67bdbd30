/*
 * Calls the supplier once during construction, then reads and caches the source's format. Every
 * other method forwards to the wrapped source unchanged, so only getFormat answers from the cached
 * value, even if the source's format later changes.
 */
package decoding;

import media.decode.AudioFormat;
import media.decode.PcmBuffer;
import media.decode.SampleSource;

import java.io.IOException;
import java.util.function.Supplier;

/** The SampleSource the supplier makes, with its format at hand. */
public final class DecodedSource implements SampleSource {
    public final SampleSource source;
    public final AudioFormat format;

    public DecodedSource(Supplier<SampleSource> supplier) {
        // Any exception from the supplier happens here, on the constructing thread, so no object
        // is built.
        this.source = supplier.get();
        // The format is read before start has been called, so the source must already know its
        // format at that point.
        this.format = source.getFormat();
    }

    @Override
    public void start() {
        source.start();
    }

    @Override
    public AudioFormat getFormat() {
        return format;
    }

    @Override
    public PcmBuffer takeOutputBuffer() {
        return source.takeOutputBuffer();
    }

    @Override
    public boolean isEnded() {
        return source.isEnded();
    }

    @Override
    public long getPositionUs() {
        return source.getPositionUs();
    }

    @Override
    public double getProgress() {
        return source.getProgress();
    }

    @Override
    public long getDurationUs() {
        return source.getDurationUs();
    }

    @Override
    public void seekTo(long timeUs) {
        source.seekTo(timeUs);
    }

    @Override
    public void decodeStep() throws IOException {
        source.decodeStep();
    }

    @Override
    public void release() {
        source.release();
    }
}
