/*
 * read and write each take a byte array with an offset and a length, finish may throw IOException,
 * and isDone reports whether the sink has ended.
 */
package audioio;

import java.io.IOException;

/** The end of the saving pipeline as AudioPipeline drives it. */
public interface AudioSink {
    int read(byte[] data, int offset, int length) throws IOException;

    void write(byte[] data, int offset, int length);

    void finish() throws IOException;

    boolean isDone();
}
