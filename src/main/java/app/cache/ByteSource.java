/*
 * Single-method interface that reads bytes into an array at an offset and returns a count.
 */
package app.cache;

import java.io.IOException;

public interface ByteSource {
    int read(byte[] byteArray, int offset, int byteCount) throws IOException;
}
