/*
 * Builds the file in one pass plus one seek: start truncates it and writes a header with zero
 * sizes, read appends PCM unchanged and counts its bytes, and finish rewrites the header with the
 * real count and closes. The PCM must already be 16-bit little-endian and interleaved, because
 * read writes it as given.
 */
package output;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import media.decode.AudioFormat;
import sinks.AudioSink;

/**
 * Writes 16-bit little-endian PCM into a RIFF/WAVE file; the sizes in the header are filled in by
 * finish().
 */
public final class WavSink implements AudioSink {
    public final File file;
    public final AudioFormat format;
    public RandomAccessFile out;
    public long dataBytes;
    public boolean done;

    public WavSink(File file, AudioFormat format) {
        this.file = file;
        this.format = format;
    }

    @Override
    public final void start() throws IOException {
        out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        out.write(header(0));
    }

    @Override
    public final int read(byte[] data, int offset, int length) throws IOException {
        out.write(data, offset, length);
        dataBytes += length;
        return length;
    }

    /**
     * Does nothing; all PCM goes through read.
     */
    @Override
    public final void write(byte[] data, int offset, int length) {
    }

    @Override
    public final void finish() throws IOException {
        out.seek(0);
        out.write(header(dataBytes));
        out.close();
        out = null;
        done = true;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    @Override
    public final void release() {
        // Closes a file that is still open because finish never ran, such as after a failed write.
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = null;
    }

    public final byte[] header(long dataSize) {
        int channels = format.channels;
        int rate = format.sampleRate;
        // Each field goes through put as a 32-bit int, and two 16-bit fields share one int with
        // the first in the low half; mono, for example, gives 1 | 1 << 16.
        byte[] h = new byte[44];
        put(h, 0, 0x46464952);                // "RIFF"
        // 36 counts the header bytes after this field (44 minus 8), so one second of 44100 Hz
        // stereo, 176400 data bytes, gives 176436.
        put(h, 4, (int) (36 + dataSize));
        put(h, 8, 0x45564157);                // "WAVE"
        put(h, 12, 0x20746d66);               // "fmt "
        put(h, 16, 16);
        put(h, 20, 1 | (channels << 16));     // PCM, channels
        put(h, 24, rate);
        put(h, 28, rate * channels * 2);      // byte rate
        put(h, 32, (channels * 2) | (16 << 16)); // block align, bits per sample
        put(h, 36, 0x61746164);               // "data"
        put(h, 40, (int) dataSize);
        return h;
    }

    public static void put(byte[] b, int at, int value) {
        // Stores the lowest byte first, so put(h, at, 16) stores 16, 0, 0, 0.
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }
}
