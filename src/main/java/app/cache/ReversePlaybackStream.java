/*
 * Plays an AudioStream backwards as a SampleSource. It walks from the end of the stream toward the
 * start, reading up to frameCount frames per decodeStep and reversing the frame order within each
 * block. Each block is exposed once through takeOutputBuffer. remainingFrames is the cursor: it
 * counts frames not yet emitted, and each block is read from just below it. seekTo maps a time to
 * a frame and sets the cursor to the frames that follow it.
 */
package app.cache;

import kotlin.ranges.RangesKt;
import java.io.IOException;
import media.decode.AudioFormat;
import media.decode.PcmBuffer;
import media.decode.SampleSource;

public final class ReversePlaybackStream implements SampleSource {
    public final AudioStream source;
    public final AudioFormat format;
    public final long durationUs;
    public final long totalFrames;
    public long remainingFrames;
    public final int frameCount;
    public long positionUs;
    public boolean ended;
    public boolean pendingOutput;
    public final PcmBuffer outputBuffer;

    public ReversePlaybackStream(AudioStream source, AudioFormat format, int bufferFrames) {
        this.format = format;
        // bufferFrames is divided by frameSize, so it is treated as bytes. For example, 4096 with
        // 4-byte frames gives 1024 frames per step.
        this.frameCount = bufferFrames / format.frameSize();
        this.source = source;
        // Only whole frames count; trailing bytes too few to form a frame are dropped by the
        // integer division.
        this.totalFrames = source.getLength() / format.frameSize();
        this.remainingFrames = this.totalFrames;
        // Duration comes from the frame count. For example, 441000 frames at 44100 Hz gives
        // 10,000,000 us.
        this.durationUs = this.totalFrames * 1000000L / format.sampleRate;
        this.outputBuffer = new PcmBuffer();
    }

    @Override
    public void start() {
    }

    @Override
    public void seekTo(long timeUs) {
        // Clamped so negative times land on frame 0 and times past the end land on totalFrames.
        // For example, 2 s at 44100 Hz is frame 88200.
        long targetFrame = RangesKt.coerceIn(timeUs * this.format.sampleRate / 1000000L, 0L, this.totalFrames);
        // A seek to frame f leaves totalFrames minus f frames to play backwards.
        this.remainingFrames = this.totalFrames - targetFrame;
        this.positionUs = Math.max(targetFrame * 1000000L / this.format.sampleRate, 0L);
        this.ended = false;
        this.pendingOutput = false;
    }

    @Override
    public void decodeStep() throws IOException {
        if (this.ended) return;

        // Takes the smaller of the remaining frames and frameCount. With 300 left and frameCount
        // 1024, the final block has 300 frames; with 0 left, the stream is marked ended.
        int framesToRead = (int) Math.min(Math.max(this.remainingFrames, 0L), this.frameCount);
        if (framesToRead <= 0) {
            this.ended = true;
            return;
        }

        int bytesNeeded = framesToRead * this.format.frameSize();
        PcmBuffer buf = this.outputBuffer;
        // The array only grows. A short final block reuses the larger array, and limit marks which
        // bytes are valid.
        if (bytesNeeded > buf.data.length) {
            buf.data = new byte[bytesNeeded];
        }

        buf.position = 0;
        buf.limit = 0;

        // Decrementing first makes the read offset the start of this block. With 1000 frames left,
        // 4-byte frames and 256-frame blocks, bytes are read from offset 2976.
        this.remainingFrames -= framesToRead;
        long readOffset = this.remainingFrames * this.format.frameSize();

        this.source.fillBuffer(bytesNeeded, readOffset, buf.data);

        reverseFrameOrder(buf.data, this.format.frameSize(), bytesNeeded);

        if (bytesNeeded > buf.data.length) {
            throw new IllegalStateException();
        }

        buf.position = 0;
        buf.limit = bytesNeeded;

        // The block is handed out once. takeOutputBuffer clears this flag and returns null until
        // the next decodeStep.
        this.pendingOutput = true;
    }

    @Override
    public PcmBuffer takeOutputBuffer() {
        if (this.pendingOutput) {
            this.pendingOutput = false;
            return this.outputBuffer;
        }
        return null;
    }

    @Override
    public boolean isEnded() {
        return this.ended;
    }

    @Override
    public double getProgress() {
        // Fraction of frames already emitted: 0 at the start and 1 once all are read. With an
        // empty stream, totalFrames is 0 and the result is NaN.
        return ((double) this.totalFrames - this.remainingFrames) / this.totalFrames;
    }

    @Override
    public long getPositionUs() {
        return this.positionUs;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public void release() {
        this.source.close();
    }

    @Override
    public AudioFormat getFormat() {
        return this.format;
    }

    /**
     * Swaps whole frames from both ends inward while keeping the byte order inside each frame, so
     * each frame's samples stay together. Frames 0,1,2,3 become 3,2,1,0.
     */
    private void reverseFrameOrder(byte[] data, int frameSize, int bytesNeeded) {
        int totalFrames = bytesNeeded / frameSize;
        int front = 0;
        int back = totalFrames - 1;

        while (front < back) {
            int frontIndex = front * frameSize;
            int backIndex = back * frameSize;
            for (int b = 0; b < frameSize; b++) {
                int frontByte = frontIndex + b;
                int backByte = backIndex + b;
                byte tByte = data[frontByte];
                data[frontByte] = data[backByte];
                data[backByte] = tByte;
            }
            front++;
            back--;
        }
    }
}
