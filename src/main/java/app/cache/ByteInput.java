/*
 * Callers pass a destination array, a start offset in it and the number of bytes wanted.
 */
package app.cache;

/** Bytes that can be read out from the start; length() is how many there are. */
public interface ByteInput {
    int length();

    int read(byte[] byteArray, int offset, int size);
}
