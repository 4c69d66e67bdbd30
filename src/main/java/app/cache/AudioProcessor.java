package app.cache;


/**
 * A processor exposing its input and output, plus flush and release.
 */
public interface AudioProcessor {
    AudioInput input();

    PcmProducer output();

    void flush();

    void release();
}
