/*
 * Adds start, which may fail with IOException, and release to the audioio.AudioSink contract.
 */
package sinks;

import java.io.IOException;

/** A file encoder at the end of the saving pipeline, made by output.AudioSinkFactory. */
public interface AudioSink extends audioio.AudioSink {
    void start() throws IOException;

    void release();
}
