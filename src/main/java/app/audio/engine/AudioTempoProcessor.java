package app.audio.engine;

import app.cache.AudioInput;
import app.cache.AudioOutput;
import app.cache.AudioProcessor;
import media.decode.AudioFormat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes PCM through the current engine: writes to input feed the engine, reads from output drain
 * it.
 */
public final class AudioTempoProcessor implements AudioProcessor {
    public AudioEngine engine;
    public EffectSettings engineParams;
    public EngineType engineType;
    public final AudioOutput inputSource;
    public final AudioInput outputBuffer;
    public final AudioFormat pcmFormat;
    public double pitch;
    public double rate;
    public double tempo;

    public AudioTempoProcessor(AudioFormat pcmFormat, EngineType initialEngineType, EffectSettings initialEngineParams) {
        Intrinsics.checkNotNullParameter(pcmFormat, "pcmFormat");
        Intrinsics.checkNotNullParameter(initialEngineType, "initialEngineType");
        Intrinsics.checkNotNullParameter(initialEngineParams, "initialEngineParams");
        this.pcmFormat = pcmFormat;
        this.engineType = initialEngineType;
        // Engine is built from the initial type and params; tempo, pitch and rate start at 1.
        this.engine = initialEngineType.createEngine(pcmFormat, initialEngineParams);
        this.tempo = 1.0d;
        this.pitch = 1.0d;
        this.rate = 1.0d;
        this.engineParams = initialEngineParams;
        // AudioInput groups writes by frame size before passing them to the engine.
        this.outputBuffer = new AudioInput(pcmFormat.frameSize(), new AudioInput.ByteReader() {
            @Override // app.cache.AudioInput.ByteReader
            public final int consume(int len, byte[] byteArray) {
                Intrinsics.checkNotNullParameter(byteArray, "byteArray");
                // Reads the current engine field on each call, so a replaced engine takes effect
                // at once.
                return AudioTempoProcessor.this.engine.writeInput(len, byteArray);
            }
        });
        this.inputSource = new AudioOutput() {
            @Override // app.cache.AudioOutput
            public final int available() {
                return AudioTempoProcessor.this.engine.availableBytes();
            }

            @Override // app.cache.AudioOutput
            public final int read(byte[] byteArray, int offset, int length) {
                Intrinsics.checkNotNullParameter(byteArray, "byteArray");
                return AudioTempoProcessor.this.engine.readOutput(byteArray, offset, length);
            }
        };
    }

    @Override // app.cache.AudioProcessor
    public final AudioOutput output() {
        return this.inputSource;
    }

    @Override // app.cache.AudioProcessor
    public final AudioInput input() {
        return this.outputBuffer;
    }

    @Override // app.cache.AudioProcessor
    public final void release() {
        this.engine.release();
    }

    @Override // app.cache.AudioProcessor
    public final void flush() {
        // Pushes any buffered input through the engine so trailing audio can be read.
        this.engine.flush();
    }

}
