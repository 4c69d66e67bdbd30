/*
 * Serves two uses, chosen by constructor. One wraps a SoundTouch processor as an AudioEngine; the
 * other feeds chars to a MessageDigest. The fields touch and format hold different types depending
 * on the constructor used. The engine methods cast touch to SoundTouch and format to AudioFormat
 * and move audio in whole frames, while putChar casts format to ByteBuffer and touch to
 * MessageDigest. As a result, each method works only on an instance built by the matching
 * constructor.
 */
package app.audio.engine;

import media.decode.AudioFormat;

import com.galratec.soundtouch.SoundTouch;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class SoundTouchEngine implements AudioEngine {
    public final int frameSize;
    /**
     * For the engine, this is true only when settings were given at construction. For hashing it
     * starts false, and putChar throws while it is true.
     */
    public boolean paramsSet;
    // The SoundTouch instance, or the MessageDigest when used for hashing
    public final Object touch;
    // The PCM format, or the scratch ByteBuffer when used for hashing
    public final Object format;

    public SoundTouchEngine(MessageDigest messageDigest, int size) {
        // An eight-byte little-endian scratch buffer, of which putChar uses only the first two
        // bytes.
        this.format = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.touch = messageDigest;
        this.frameSize = size;
    }

    public SoundTouchEngine(AudioFormat pcmFormat, EffectSettings effectSettings) {
        Intrinsics.checkNotNullParameter(pcmFormat, "pcmFormat");
        this.format = pcmFormat;
        this.frameSize = pcmFormat.frameSize();
        // effectSettings may be null. In that case no parameters are set now, and setSettings
        // later ignores any new ones.
        boolean hasSettings = effectSettings != null;
        this.paramsSet = hasSettings;
        SoundTouch soundTouch = new SoundTouch();
        soundTouch.setSampleRate(pcmFormat.sampleRate);
        soundTouch.setChannels(pcmFormat.channels);
        soundTouch.setup();
        if (hasSettings) {
            soundTouch.setParameters(pcmFormat.sampleRate, effectSettings.sequenceMs, effectSettings.seekWindowMs, effectSettings.overlapMs);
        }
        this.touch = soundTouch;
    }

    @Override // app.audio.engine.AudioEngine
    public final int availableBytes() {
        // availableFrames is multiplied by the frame size to give bytes.
        return ((SoundTouch) this.touch).availableFrames() * this.frameSize;
    }

    @Override // app.audio.engine.AudioEngine
    public final int readOutput(byte[] byteArray, int offset, int length) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        int frameSize = this.frameSize;
        // The length is cut to whole frames. The result is the number of frames actually received
        // times the frame size, so it can be less than length.
        int frames = length / frameSize;
        return ((SoundTouch) this.touch).receiveSamples(byteArray, offset, frames) * frameSize;
    }

    @Override // app.audio.engine.AudioEngine
    public final void setSettings(EffectSettings value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Without settings at construction, new settings are ignored, so the processor keeps its
        // setup defaults.
        if (!this.paramsSet) {
            return;
        }
        ((SoundTouch) this.touch).setParameters(((AudioFormat) this.format).sampleRate, value.sequenceMs, value.seekWindowMs, value.overlapMs);
    }

    @Override // app.audio.engine.AudioEngine
    public final void clear() {
        ((SoundTouch) this.touch).clear();
    }

    @Override // app.audio.engine.AudioEngine
    public final void release() {
        ((SoundTouch) this.touch).release();
    }

    @Override // app.audio.engine.AudioEngine
    public final void setRate(double value) {
        ((SoundTouch) this.touch).setRate(value);
    }

    @Override // app.audio.engine.AudioEngine
    public final void setTempo(double value) {
        ((SoundTouch) this.touch).setTempo(value);
    }

    @Override // app.audio.engine.AudioEngine
    public final void setPitch(double value) {
        ((SoundTouch) this.touch).setPitch(value);
    }

    @Override // app.audio.engine.AudioEngine
    public final void flush() {
        ((SoundTouch) this.touch).flush();
    }

    @Override // app.audio.engine.AudioEngine
    public final int writeInput(int len, byte[] byteArray) {
        // Only whole frames (len divided by frameSize) are passed to putSamples, yet the full len
        // is reported as consumed.
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        ((SoundTouch) this.touch).putSamples(len / this.frameSize, byteArray);
        return len;
    }

    // Hashing use: feeds a char into the digest through the scratch buffer
    public final SoundTouchEngine putChar(char c) {
        // putChar writes the char as two little-endian bytes at position 0, because the previous
        // call's clear reset the position.
        ByteBuffer buffer = (ByteBuffer) this.format;
        buffer.putChar(c);
        try {
            byte[] array = buffer.array();
            // This check runs after putChar. The finally block still clears the buffer when it
            // throws, so the next call starts at position 0.
            if (this.paramsSet) {
                throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
            }
            ((MessageDigest) this.touch).update(array, 0, 2);
            return this;
        } finally {
            buffer.clear();
        }
    }
}
