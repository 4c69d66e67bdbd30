/*
 * Source of produced PCM bytes. It reports how many are available and copies them into a buffer.
 */
package app.cache;

public interface PcmProducer {
    int available();

    int read(byte[] buffer, int offset, int length);
}
