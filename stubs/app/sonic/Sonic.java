// Stand-in for the Sonic library (Bill Cox's pitch-synchronous speed/pitch/rate changer, not served
// here), in plain Java with the public fields SonicEngine pokes. Counts (inputSamples, outputSamples,
// pitchSamples, the buffer sizes) are in frames; buffers hold interleaved 16-bit samples. Speed
// changes tempo by dropping or repeating pitch periods found by AMDF, with overlap-add; rate
// resamples; pitch is speed and rate combined.
package app.sonic;

public final class Sonic {
    private static final int MIN_PITCH = 65;
    private static final int MAX_PITCH = 400;
    private static final int AMDF_FREQ = 4000;

    public static boolean bigEndian;

    public short[] inputBuffer;
    public short[] outputBuffer;
    public short[] pitchBuffer;
    public short[] downSampleBuffer;
    public float speed = 1.0f;
    public float volume = 1.0f;
    public float pitch = 1.0f;
    public float rate = 1.0f;
    public int oldPosition;
    public int newPosition;
    public int channels;
    public int inputBufferSize;
    public int pitchBufferSize;
    public int outputBufferSize;
    public int inputSamples;
    public int outputSamples;
    public int pitchSamples;
    public int minPeriod;
    public int maxPeriod;
    public int maxRequired;
    public int remainingInputToCopy;
    public int sampleRate;
    public int prevPeriod;
    public int prevMinDiff;
    public int minDiff;
    public int maxDiff;

    /** Allocates the buffers for the format and resets all state. */
    public void setup(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        minPeriod = sampleRate / MAX_PITCH;
        maxPeriod = sampleRate / MIN_PITCH;
        maxRequired = 2 * maxPeriod;
        inputBufferSize = outputBufferSize = pitchBufferSize = maxRequired;
        inputBuffer = new short[maxRequired * channels];
        outputBuffer = new short[maxRequired * channels];
        pitchBuffer = new short[maxRequired * channels];
        downSampleBuffer = new short[maxRequired];
        inputSamples = outputSamples = pitchSamples = 0;
        oldPosition = newPosition = 0;
        remainingInputToCopy = prevPeriod = prevMinDiff = minDiff = maxDiff = 0;
    }

    /** Grows an interleaved buffer to newLength frames, keeping its content. */
    public short[] resize(short[] old, int newLength) {
        short[] grown = new short[newLength * channels];
        System.arraycopy(old, 0, grown, 0, Math.min(old.length, grown.length));
        return grown;
    }

    /** Copies frames between interleaved buffers. */
    public void move(short[] dest, int destPos, short[] source, int sourcePos, int frames) {
        System.arraycopy(source, sourcePos * channels, dest, destPos * channels, frames * channels);
    }

    /** Processes the queued input frames into output frames. */
    public void process() {
        int originalOutput = outputSamples;
        float s = speed / pitch;
        float r = rate * pitch;
        if (s > 1.00001f || s < 0.99999f) {
            changeSpeed(s);
        } else {
            copyToOutput(inputBuffer, 0, inputSamples);
            inputSamples = 0;
        }
        if (r != 1.0f) adjustRate(r, originalOutput);
        if (volume != 1.0f) {
            for (int i = originalOutput * channels; i < outputSamples * channels; i++) {
                outputBuffer[i] = clip((int) (outputBuffer[i] * volume));
            }
        }
    }

    private static short clip(int v) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
    }

    private void enlargeOutput(int frames) {
        if (outputSamples + frames > outputBufferSize) {
            outputBufferSize += (outputBufferSize >> 1) + frames;
            outputBuffer = resize(outputBuffer, outputBufferSize);
        }
    }

    private void copyToOutput(short[] samples, int position, int frames) {
        enlargeOutput(frames);
        move(outputBuffer, outputSamples, samples, position, frames);
        outputSamples += frames;
    }

    private void changeSpeed(float speed) {
        if (inputSamples < maxRequired) return;
        int position = 0;
        do {
            if (remainingInputToCopy > 0) {
                int frames = Math.min(maxRequired, remainingInputToCopy);
                copyToOutput(inputBuffer, position, frames);
                remainingInputToCopy -= frames;
                position += frames;
            } else {
                int period = findPitchPeriod(inputBuffer, position);
                if (speed > 1.0f) {
                    position += period + skipPitchPeriod(inputBuffer, position, speed, period);
                } else {
                    position += insertPitchPeriod(inputBuffer, position, speed, period);
                }
            }
        } while (position + maxRequired <= inputSamples);
        move(inputBuffer, 0, inputBuffer, position, inputSamples - position);
        inputSamples -= position;
    }

    private void downSample(short[] samples, int position, int skip) {
        int frames = maxRequired / skip;
        int perValue = channels * skip;
        position *= channels;
        for (int i = 0; i < frames; i++) {
            int value = 0;
            for (int j = 0; j < perValue; j++) value += samples[position + i * perValue + j];
            downSampleBuffer[i] = (short) (value / perValue);
        }
    }

    // Average magnitude difference function: the period whose shifted copy differs least.
    private int findPeriodInRange(short[] samples, int position, int minP, int maxP) {
        int best = 0, worst = 255, min = 1, max = 0;
        for (int period = minP; period <= maxP; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                diff += Math.abs(samples[position + i] - samples[position + period + i]);
            }
            if ((long) diff * best < (long) min * period) { min = diff; best = period; }
            if ((long) diff * worst > (long) max * period) { max = diff; worst = period; }
        }
        minDiff = min / best;
        maxDiff = max / worst;
        return best;
    }

    private int findPitchPeriod(short[] samples, int position) {
        // This always uses the fast, downsampled search. Sonic's quality flag, which forces skip
        // to 1, has no counterpart here.
        int skip = sampleRate > AMDF_FREQ ? sampleRate / AMDF_FREQ : 1;
        int period;
        if (channels == 1 && skip == 1) {
            period = findPeriodInRange(samples, position, minPeriod, maxPeriod);
        } else {
            downSample(samples, position, skip);
            period = findPeriodInRange(downSampleBuffer, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                int minP = Math.max(minPeriod, period - (skip << 2));
                int maxP = Math.min(maxPeriod, period + (skip << 2));
                if (channels == 1) {
                    period = findPeriodInRange(samples, position, minP, maxP);
                } else {
                    downSample(samples, position, 1);
                    period = findPeriodInRange(downSampleBuffer, 0, minP, maxP);
                }
            }
        }
        // Keeps the previous period when the new one is not clearly better.
        boolean keepPrevious = minDiff != 0 && prevPeriod != 0
                && maxDiff <= minDiff * 3 && minDiff * 2 > prevMinDiff * 3;
        int result = keepPrevious ? prevPeriod : period;
        prevMinDiff = minDiff;
        prevPeriod = period;
        return result;
    }

    private void overlapAdd(int frames, short[] out, int outPos, short[] down, int downPos, short[] up, int upPos) {
        for (int c = 0; c < channels; c++) {
            int o = outPos * channels + c, d = downPos * channels + c, u = upPos * channels + c;
            for (int t = 0; t < frames; t++) {
                out[o] = (short) ((down[d] * (frames - t) + up[u] * t) / frames);
                o += channels;
                d += channels;
                u += channels;
            }
        }
    }

    private int skipPitchPeriod(short[] samples, int position, float speed, int period) {
        int frames;
        if (speed >= 2.0f) {
            frames = (int) (period / (speed - 1.0f));
        } else {
            frames = period;
            remainingInputToCopy = (int) (period * (2.0f - speed) / (speed - 1.0f));
        }
        enlargeOutput(frames);
        overlapAdd(frames, outputBuffer, outputSamples, samples, position, samples, position + period);
        outputSamples += frames;
        return frames;
    }

    private int insertPitchPeriod(short[] samples, int position, float speed, int period) {
        int frames;
        if (speed < 0.5f) {
            frames = (int) (period * speed / (1.0f - speed));
        } else {
            frames = period;
            remainingInputToCopy = (int) (period * (2.0f * speed - 1.0f) / (1.0f - speed));
        }
        enlargeOutput(period + frames);
        move(outputBuffer, outputSamples, samples, position, period);
        overlapAdd(frames, outputBuffer, outputSamples + period, samples, position + period, samples, position);
        outputSamples += period + frames;
        return frames;
    }

    // Resamples the frames output since originalOutput by the rate, through the pitch buffer.
    private void adjustRate(float rate, int originalOutput) {
        int newRate = (int) (sampleRate / rate);
        int oldRate = sampleRate;
        while (newRate > (1 << 14) || oldRate > (1 << 14)) {
            newRate >>= 1;
            oldRate >>= 1;
        }
        if (outputSamples == originalOutput) return;
        int frames = outputSamples - originalOutput;
        if (pitchSamples + frames > pitchBufferSize) {
            pitchBufferSize += (pitchBufferSize >> 1) + frames;
            pitchBuffer = resize(pitchBuffer, pitchBufferSize);
        }
        move(pitchBuffer, pitchSamples, outputBuffer, originalOutput, frames);
        outputSamples = originalOutput;
        pitchSamples += frames;
        int position;
        // Leaves at least one frame in the pitch buffer to interpolate against.
        for (position = 0; position < pitchSamples - 1; position++) {
            while ((oldPosition + 1) * newRate > newPosition * oldRate) {
                enlargeOutput(1);
                for (int c = 0; c < channels; c++) {
                    int in = position * channels + c;
                    int left = pitchBuffer[in], right = pitchBuffer[in + channels];
                    int at = newPosition * oldRate;
                    int leftAt = oldPosition * newRate;
                    int rightAt = (oldPosition + 1) * newRate;
                    int ratio = rightAt - at, width = rightAt - leftAt;
                    outputBuffer[outputSamples * channels + c] = (short) ((ratio * left + (width - ratio) * right) / width);
                }
                newPosition++;
                outputSamples++;
            }
            oldPosition++;
            if (oldPosition == oldRate) {
                oldPosition = 0;
                newPosition = 0;
            }
        }
        move(pitchBuffer, 0, pitchBuffer, position, pitchSamples - position);
        pitchSamples -= position;
    }
}
