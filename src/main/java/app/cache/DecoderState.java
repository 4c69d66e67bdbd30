/*
 * Mutable per-decoder progress record holding a SampleSource with frame and byte totals,
 * timestamps, a pending-seek flag and an end-of-stream flag. Counters start at zero and flags at
 * false.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;
import media.decode.SampleSource;

public final class DecoderState {
    public final SampleSource decoder;
    public long totalFrames;
    public long totalBytes;
    public boolean endOfStream;
    public long lastTimeUs;
    public long pendingDurationUs;
    public boolean hasPendingSeek;
    public long startTimeUs;

    public DecoderState(SampleSource decoderInterface) {
        Intrinsics.checkNotNullParameter(decoderInterface, "decoder");
        this.decoder = decoderInterface;
    }
}
