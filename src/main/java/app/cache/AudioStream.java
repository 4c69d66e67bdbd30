/*
 * Random-access byte source that fills a buffer from a given offset, reports its total length, and
 * can be closed.
 */
package app.cache;

import java.io.IOException;

public interface AudioStream {
    void fillBuffer(int length, long offset, byte[] buffer) throws IOException;

    void close();

    long getLength();
}
