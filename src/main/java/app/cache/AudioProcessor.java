package app.cache;


/**
 * A processor exposing its output buffer and format, plus flush and release.
 */
public interface AudioProcessor {
    AudioInput input();

    AudioOutput output();

    void flush();

    void release();
}
