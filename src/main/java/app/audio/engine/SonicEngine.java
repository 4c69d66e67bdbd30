/*
 * Adapts a Sonic time-stretch instance to the AudioEngine interface for 16-bit PCM. writeInput
 * decodes byte pairs into the short input buffer and runs process. readOutput encodes processed
 * shorts back into bytes and shifts any unread frames to the front. Sonic's counters
 * (inputSamples, outputSamples, pitchSamples) count frames, while buffer indices count samples,
 * which are frames times channels. flush pads the input with silence so queued frames are pushed
 * through, then caps the output at the length implied by speed, rate and pitch.
 */
package app.audio.engine;

import app.sonic.Sonic;
import media.decode.AudioFormat;

import kotlin.jvm.internal.Intrinsics;

public final class SonicEngine implements AudioEngine {
    /**
     * Used only by availableBytes. readOutput and writeInput derive bytes per frame from channels
     * times 2 instead.
     */
    public final int frameSize;
    public final Sonic sonic;

    public SonicEngine(AudioFormat pcmFormat) {
        Intrinsics.checkNotNullParameter(pcmFormat, "pcmFormat");
        this.frameSize = pcmFormat.frameSize();
        Sonic sonic = new Sonic();
        int sampleRate = pcmFormat.sampleRate;
        int channels = pcmFormat.channels;
        sonic.setup(sampleRate, channels);
        // maxRequired is read after setup. Each short buffer holds that many frames for all
        // channels, while downSampleBuffer gets maxRequired entries with no channel factor.
        int frameSamples = sonic.maxRequired;
        int bufferSize = channels * frameSamples;
        sonic.inputBuffer = new short[bufferSize];
        sonic.outputBuffer = new short[bufferSize];
        sonic.pitchBuffer = new short[bufferSize];
        sonic.downSampleBuffer = new short[frameSamples];
        sonic.speed = 1.0f;
        sonic.rate = 1.0f;
        sonic.volume = 1.0f;
        sonic.pitch = 1.0f;
        sonic.oldPosition = 0;
        sonic.newPosition = 0;
        this.sonic = sonic;
    }

    @Override // app.audio.engine.AudioEngine
    public final int availableBytes() {
        // outputSamples counts frames. For example, 100 ready frames of stereo 16-bit audio with a
        // frame size of 4 report 400 bytes.
        return this.sonic.outputSamples * this.frameSize;
    }

    @Override // app.audio.engine.AudioEngine
    public final int readOutput(byte[] byteArray, int offset, int length) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        int remaining;
        int bytesPerFrame = this.sonic.channels * 2;
        // Partial frames at the end of the request are dropped. For stereo 16-bit audio (4 bytes
        // per frame), a length of 10 asks for 2 frames.
        int requestedFrames = length / bytesPerFrame;
        int count = this.sonic.outputSamples;
        // Returns 0 when no output is ready or when length is shorter than one frame.
        if (count == 0 || requestedFrames == 0) {
            return 0;
        }
        // Example: with 300 frames ready and 200 requested, count becomes 200 and remaining
        // becomes 100.
        if (count > requestedFrames) {
            remaining = count - requestedFrames;
            count = requestedFrames;
        } else {
            remaining = 0;
        }
        if (Sonic.bigEndian) {
            for (int sampleIndex = 0; sampleIndex < this.sonic.channels * count; sampleIndex++) {
                short sample = this.sonic.outputBuffer[sampleIndex];
                // Each sample takes two bytes starting at offset. The big-endian branch writes the
                // high byte first and the little-endian branch writes the low byte first.
                int byteIndex = (sampleIndex << 1) + offset;
                byteArray[byteIndex + 1] = (byte) (sample & 255);
                byteArray[byteIndex] = (byte) (sample >> 8);
            }
        } else {
            for (int sampleIndex = 0; sampleIndex < this.sonic.channels * count; sampleIndex++) {
                short sample = this.sonic.outputBuffer[sampleIndex];
                int byteIndex = (sampleIndex << 1) + offset;
                byteArray[byteIndex] = (byte) (sample & 255);
                byteArray[byteIndex + 1] = (byte) (sample >> 8);
            }
        }
        Sonic sonic = this.sonic;
        short[] outputBuffer = sonic.outputBuffer;
        // Moves the unread frames, which start at position count, back to the front so the next
        // read begins with them.
        sonic.move(outputBuffer, 0, outputBuffer, count, remaining);
        this.sonic.outputSamples = remaining;
        // Returns the number of bytes written, which is always a whole number of frames.
        return count * bytesPerFrame;
    }

    @Override // app.audio.engine.AudioEngine
    public final void setSettings(EffectSettings value) {
        // The value is only null-checked; the Sonic instance is left unchanged.
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override // app.audio.engine.AudioEngine
    public final void clear() {
        Sonic sonic = this.sonic;
        // Re-runs setup with the current sample rate and channel count, then zeroes the counters,
        // which drops all queued input, output and pitch frames.
        sonic.setup(sonic.sampleRate, sonic.channels);
        Sonic sonic2 = this.sonic;
        sonic2.inputSamples = 0;
        sonic2.outputSamples = 0;
        sonic2.pitchSamples = 0;
        sonic2.remainingInputToCopy = 0;
        sonic2.prevPeriod = 0;
        sonic2.prevMinDiff = 0;
        sonic2.minDiff = 0;
    }

    @Override // app.audio.engine.AudioEngine
    public final void release() {
    }

    @Override // app.audio.engine.AudioEngine
    public final void setRate(double value) {
        this.sonic.rate = (float) value;
    }

    @Override // app.audio.engine.AudioEngine
    public final void setTempo(double value) {
        this.sonic.speed = (float) value;
    }

    @Override // app.audio.engine.AudioEngine
    public final void setPitch(double value) {
        Sonic sonic = this.sonic;
        sonic.pitch = (float) value;
        // A new pitch also restarts oldPosition and newPosition at 0, as the constructor does.
        sonic.oldPosition = 0;
        sonic.newPosition = 0;
    }

    @Override // app.audio.engine.AudioEngine
    public final void flush() {
        Sonic sonic = this.sonic;
        int inputSamples = sonic.inputSamples;
        float speed = sonic.speed;
        float rate = sonic.rate;
        float pitch = sonic.pitch;
        // Expected output: input length stretched by speed and pitch plus pending pitch samples,
        // scaled back by rate times pitch, rounded. E.g. 1000 frames at speed 2 and rate, pitch 1
        // give 500.
        float scale = rate * pitch;
        int expectedOutput = sonic.outputSamples + ((int) (((inputSamples / (speed / pitch)) + sonic.pitchSamples) / scale + 0.5f));
        // Makes room for 2 times maxRequired frames of padding plus the queued input, growing by
        // half the old size plus that amount. Example: maxRequired 100, inputSamples 500 and size
        // 800 give required 700; since 1200 is more than 800, the new size is 400 + 700 + 800 =
        // 1900.
        int required = (sonic.maxRequired * 2) + inputSamples;
        int bufferSize = sonic.inputBufferSize;
        if (inputSamples + required > bufferSize) {
            int newSize = (bufferSize >> 1) + required + bufferSize;
            sonic.inputBufferSize = newSize;
            sonic.inputBuffer = sonic.resize(sonic.inputBuffer, newSize);
        }
        // Pads the input with silence so the remaining samples get processed
        int index = 0;
        while (true) {
            int padding = sonic.maxRequired * 2;
            int channels = sonic.channels;
            // The padding covers 2 times maxRequired frames, which is padding times channels
            // samples, placed just past the queued input.
            if (index >= padding * channels) {
                break;
            }
            sonic.inputBuffer[(inputSamples * channels) + index] = 0;
            index++;
        }
        // The padding is counted as input so that process reads through it.
        this.sonic.inputSamples += sonic.maxRequired * 2;
        sonic.process();
        // The silence produces extra output beyond the expected length, and this cap drops it.
        if (this.sonic.outputSamples > expectedOutput) {
            this.sonic.outputSamples = expectedOutput;
        }
        Sonic sonic2 = this.sonic;
        // Resets the input counters so the padding and leftover pitch frames are not carried into
        // the next write.
        sonic2.inputSamples = 0;
        sonic2.remainingInputToCopy = 0;
        sonic2.pitchSamples = 0;
    }

    @Override // app.audio.engine.AudioEngine
    public final int writeInput(int len, byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        // frames counts whole frames of 16-bit samples; this is the amount added to inputSamples.
        int frames = len / (this.sonic.channels * 2);
        Sonic sonic = this.sonic;
        int needed = sonic.inputSamples + frames;
        int bufferSize = sonic.inputBufferSize;
        if (needed > bufferSize) {
            // Uses the same growth rule as flush. Example: size 1000, 100 frames queued and 1000
            // new frames give needed 1100, so the new size is 500 + 1000 + 1000 = 2500.
            int newSize = (bufferSize >> 1) + frames + bufferSize;
            sonic.inputBufferSize = newSize;
            sonic.inputBuffer = sonic.resize(sonic.inputBuffer, newSize);
        }
        boolean bigEndian = Sonic.bigEndian;
        int byteIndex = 0;
        int sampleIndex = sonic.inputSamples * sonic.channels;
        if (bigEndian) {
            while (byteIndex + 1 < len) {
                // The mask keeps the low byte unsigned, while the shifted high byte keeps its
                // sign, which rebuilds the signed 16-bit sample.
                this.sonic.inputBuffer[sampleIndex] = (short) ((byteArray[byteIndex + 1] & 255) | (byteArray[byteIndex] << 8));
                byteIndex += 2;
                sampleIndex++;
            }
        } else {
            while (byteIndex + 1 < len) {
                this.sonic.inputBuffer[sampleIndex] = (short) ((byteArray[byteIndex + 1] << 8) | (byteArray[byteIndex] & 255));
                byteIndex += 2;
                sampleIndex++;
            }
        }
        this.sonic.inputSamples += frames;
        // process runs after every write so output is ready for readOutput at once.
        this.sonic.process();
        // Always reports the full len as consumed.
        return len;
    }
}
