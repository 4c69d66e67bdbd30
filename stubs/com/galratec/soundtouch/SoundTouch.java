// Stand-in for the native (JNI) SoundTouch wrapper, not served here: the same processing in plain
// Java on 16-bit little-endian interleaved PCM. Rate (and the rate part of pitch) resamples by
// linear interpolation; tempo (and the tempo part of pitch) is a WSOLA time-stretch: sequences of
// sequenceMs are cut from the input at the best-matching offset within seekWindowMs and joined with
// a cross-fade of overlapMs. Without setParameters the windows follow the tempo, as SoundTouch's
// automatic mode does. At tempo, pitch and rate 1 the PCM passes through unchanged.
package com.galratec.soundtouch;

public final class SoundTouch {
    private int sampleRate = 44100;
    private int channels = 2;
    private double tempo = 1.0, pitch = 1.0, rate = 1.0;
    // Manual windows in ms, or 0 for automatic
    private int sequenceMs, seekWindowMs, overlapMs;

    private float[] input = new float[0];
    private int inputFrames;
    private float[] stretched = new float[0];
    private int stretchedFrames;
    private float[] output = new float[0];
    private int outputFrames;
    private float[] mid = new float[0];
    private boolean started;
    private double skipFract;
    private double ratePosition;
    private long framesIn;
    private long framesOut;

    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }

    public void setChannels(int channels) { this.channels = channels; }

    public void setup() { clear(); }

    public void setParameters(int sampleRate, int sequenceMs, int seekWindowMs, int overlapMs) {
        this.sampleRate = sampleRate;
        this.sequenceMs = Math.max(sequenceMs, 0);
        this.seekWindowMs = Math.max(seekWindowMs, 0);
        this.overlapMs = Math.max(overlapMs, 0);
    }

    public void setTempo(double tempo) { this.tempo = tempo; }

    public void setPitch(double pitch) { this.pitch = pitch; }

    public void setRate(double rate) { this.rate = rate; }

    public void putSamples(int frames, byte[] pcm) {
        input = ensure(input, inputFrames + frames);
        int at = inputFrames * channels;
        for (int i = 0; i < frames * channels; i++) {
            input[at + i] = (short) ((pcm[2 * i] & 255) | (pcm[2 * i + 1] << 8));
        }
        inputFrames += frames;
        framesIn += frames;
        process();
    }

    public int availableFrames() { return outputFrames; }

    public int receiveSamples(byte[] out, int byteOffset, int maxFrames) {
        int frames = Math.min(maxFrames, outputFrames);
        for (int i = 0; i < frames * channels; i++) {
            int v = Math.round(output[i]);
            v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
            out[byteOffset + 2 * i] = (byte) v;
            out[byteOffset + 2 * i + 1] = (byte) (v >> 8);
        }
        System.arraycopy(output, frames * channels, output, 0, (outputFrames - frames) * channels);
        outputFrames -= frames;
        return frames;
    }

    /** Pushes the buffered tail out with silence, keeping only as much as the input accounts for. */
    public void flush() {
        long expected = Math.round(framesIn / (tempo * rate));
        // Enough silence to push every real frame through both stages.
        int silence = (int) ((sequenceFrames() + seekFrames()) * (2 + tempo / pitch) * Math.max(1.0, rate * pitch)) + 64;
        putSamples(silence, new byte[silence * channels * 2]);
        framesIn -= silence;
        long extra = framesOut - expected;
        if (extra > 0) {
            int drop = (int) Math.min(extra, outputFrames);
            outputFrames -= drop;
            framesOut -= drop;
        }
        inputFrames = stretchedFrames = 0;
        started = false;
        skipFract = ratePosition = 0;
    }

    public void clear() {
        inputFrames = stretchedFrames = outputFrames = 0;
        started = false;
        skipFract = ratePosition = 0;
        framesIn = framesOut = 0;
    }

    public void release() { clear(); }

    private void process() {
        double virtualRate = rate * pitch;
        double virtualTempo = tempo / pitch;
        // Rate first: resample input into the stretch queue.
        if (virtualRate == 1.0) {
            stretched = ensure(stretched, stretchedFrames + inputFrames);
            System.arraycopy(input, 0, stretched, stretchedFrames * channels, inputFrames * channels);
            stretchedFrames += inputFrames;
            inputFrames = 0;
        } else {
            resample(virtualRate);
        }
        // Then tempo: stretch into the output queue.
        if (virtualTempo == 1.0) {
            append(stretched, 0, stretchedFrames);
            stretchedFrames = 0;
        } else {
            stretch(virtualTempo);
        }
    }

    /**
     * Plain linear interpolation with no anti-alias filter, unlike SoundTouch's rate transposer,
     * which low-pass filters by default, so steps above 1 here can alias.
     */
    private void resample(double step) {
        while (ratePosition + 1 < inputFrames) {
            int i = (int) ratePosition;
            float f = (float) (ratePosition - i);
            stretched = ensure(stretched, stretchedFrames + 1);
            for (int c = 0; c < channels; c++) {
                float a = input[i * channels + c], b = input[(i + 1) * channels + c];
                stretched[stretchedFrames * channels + c] = a + (b - a) * f;
            }
            stretchedFrames++;
            ratePosition += step;
        }
        int used = Math.min((int) ratePosition, inputFrames);
        consume(used);
        ratePosition -= used;
    }

    private void consume(int frames) {
        System.arraycopy(input, frames * channels, input, 0, (inputFrames - frames) * channels);
        inputFrames -= frames;
    }

    private int sequenceFrames() {
        // Automatic mode here gives 100 ms at tempo 1 (150 − 50·tempo, kept within 50–125 ms);
        // SoundTouch's own automatic sequence runs from 90 ms at tempo 0.5 down to 40 ms at tempo
        // 2.
        double ms = sequenceMs > 0 ? sequenceMs : Math.max(50, Math.min(125, 150 - 50 * tempo));
        return Math.max(1, (int) (ms * sampleRate / 1000));
    }

    private int seekFrames() {
        double ms = seekWindowMs > 0 ? seekWindowMs : Math.max(15, Math.min(25, 28.333 - 6.667 * tempo));
        return Math.max(1, (int) (ms * sampleRate / 1000));
    }

    private int overlapFrames(int sequence) {
        int ms = overlapMs > 0 ? overlapMs : 8;
        return Math.max(1, Math.min(sequence / 2, ms * sampleRate / 1000));
    }

    private void stretch(double tempo) {
        int sequence = sequenceFrames();
        int seek = seekFrames();
        int overlap = overlapFrames(sequence);
        double nominalSkip = tempo * (sequence - overlap);
        int required = Math.max((int) nominalSkip + overlap, sequence) + seek;
        int at = 0;
        while (stretchedFrames - at >= required) {
            int offset;
            if (!started) {
                offset = 0;
                append(stretched, at, sequence - overlap);
                started = true;
            } else {
                offset = bestOffset(at, seek, overlap);
                int start = outputFrames;
                append(stretched, at + offset, sequence - overlap);
                // Cross-fade the kept overlap of the previous sequence into the new one.
                for (int t = 0; t < overlap; t++) {
                    float up = (float) t / overlap;
                    for (int c = 0; c < channels; c++) {
                        int o = (start + t) * channels + c;
                        output[o] = mid[t * channels + c] * (1 - up) + output[o] * up;
                    }
                }
            }
            mid = ensure(mid, overlap);
            System.arraycopy(stretched, (at + offset + sequence - overlap) * channels, mid, 0, overlap * channels);
            skipFract += nominalSkip;
            int skip = (int) skipFract;
            skipFract -= skip;
            at += skip;
        }
        System.arraycopy(stretched, at * channels, stretched, 0, (stretchedFrames - at) * channels);
        stretchedFrames -= at;
    }

    // Offset within the seek window whose start best matches the kept overlap (normalised
    // cross-correlation over all channels).
    private int bestOffset(int at, int seek, int overlap) {
        int best = 0;
        double bestScore = -Double.MAX_VALUE;
        for (int offset = 0; offset < seek; offset++) {
            double corr = 0, norm = 1e-9;
            int base = (at + offset) * channels;
            for (int i = 0; i < overlap * channels; i++) {
                float v = stretched[base + i];
                corr += v * mid[i];
                norm += v * v;
            }
            double score = corr / Math.sqrt(norm);
            if (score > bestScore) {
                bestScore = score;
                best = offset;
            }
        }
        return best;
    }

    private void append(float[] src, int fromFrame, int frames) {
        output = ensure(output, outputFrames + frames);
        System.arraycopy(src, fromFrame * channels, output, outputFrames * channels, frames * channels);
        outputFrames += frames;
        framesOut += frames;
    }

    private float[] ensure(float[] buffer, int frames) {
        if (buffer.length >= frames * channels) return buffer;
        float[] grown = new float[Math.max(frames * channels, buffer.length * 3 / 2)];
        System.arraycopy(buffer, 0, grown, 0, buffer.length);
        return grown;
    }
}
