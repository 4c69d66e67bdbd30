package app.cache;

import media.decode.OutputFormat;

/**
 * A processor exposing its output buffer and format, plus flush and release.
 */
public interface AudioProcessor {
    AudioInput getOutputBuffer();

    OutputFormat getOutputFormat();

    void flush();

    void release();
}
