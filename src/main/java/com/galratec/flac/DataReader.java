/*
 * Declares a size query, an offset-based read into a caller buffer, and release.
 */
package com.galratec.flac;

import androidx.annotation.Keep;

import java.io.IOException;

@Keep
public interface DataReader {
    @Keep
    long getSize();

    @Keep
    long read(long offset, long size, byte[] buffer) throws IOException;

    @Keep
    void release();
}
