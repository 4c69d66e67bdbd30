package app.audio.engine;

/**
 * A tempo/pitch/rate engine on 16-bit interleaved PCM: bytes go in through writeInput and the
 * processed bytes come out through readOutput.
 */
public interface AudioEngine {
    int writeInput(int len, byte[] byteArray);

    int availableBytes();

    int readOutput(byte[] byteArray, int offset, int length);

    void setTempo(double value);

    void setPitch(double value);

    void setRate(double value);

    void setSettings(EffectSettings value);

    default void setEffectSettings(EffectSettings value) {
        setSettings(value);
    }

    /** Pushes out what is still buffered at the end of the input. */
    void flush();

    /** Drops all buffered input and output. */
    void clear();

    void release();
}
