// Stand-in for the native (JNI) FLAC decoder, not served here: hands the decoding on to
// org.jflac (jflac-codec) and gives 16-bit little-endian interleaved PCM. Members keep the
// obfuscated names FlacSampleSource calls: d() sample rate, b() channels, e() total frames,
// c() current frame, h(frame) seek, i() decode the next frame, a() bytes waiting,
// f(dst, max) take bytes, g() release.
package com.galratec.flac;

import org.jflac.FLACDecoder;
import org.jflac.frame.Frame;
import org.jflac.metadata.StreamInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class FlacDecoder {
    private final DataReader reader;
    private FLACDecoder flac;
    private StreamInfo info;
    private byte[] pcm = new byte[0];
    private int pcmStart;
    private int pcmEnd;
    // Frame (sample) number of the next frame handed out through f()
    private long frame;
    // Frames still to drop after a seek landed inside a FLAC frame
    private long skipFrames;

    public FlacDecoder(DataReader reader) {
        this.reader = reader;
        open();
    }

    private void open() {
        try {
            flac = new FLACDecoder(new ReaderStream(reader));
            flac.readMetadata();
            info = flac.getStreamInfo();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (info == null) throw new IllegalStateException("No FLAC stream info");
        pcmStart = pcmEnd = 0;
        frame = 0;
        skipFrames = 0;
    }

    public int d() { return info.getSampleRate(); }

    public int b() { return info.getChannels(); }

    public long e() { return info.getTotalSamples(); }

    public long c() { return frame; }

    /** Seeks by decoding again from the start up to the given frame. */
    public void h(long target) {
        open();
        try {
            while (frame < target) {
                Frame f = flac.readNextFrame();
                if (f == null) return;
                long size = f.header.blockSize;
                if (frame + size > target) {
                    skipFrames = target - frame;
                    append(f);
                    return;
                }
                frame += size;
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** Decodes the next frame into the byte queue; false at the end of the stream. */
    public boolean i() {
        try {
            Frame f = flac.readNextFrame();
            if (f == null) return false;
            append(f);
            return true;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public long a() { return pcmEnd - pcmStart; }

    public long f(byte[] dst, long max) {
        int n = (int) Math.min(Math.min(max, dst.length), pcmEnd - pcmStart);
        System.arraycopy(pcm, pcmStart, dst, 0, n);
        pcmStart += n;
        frame += n / (2L * b());
        return n;
    }

    public void g() { reader.release(); }

    private void append(Frame f) {
        int channels = b();
        int bits = f.header.bitsPerSample;
        int size = f.header.blockSize;
        int from = (int) Math.min(skipFrames, size);
        skipFrames = 0;
        frame += from;
        int need = (size - from) * channels * 2;
        if (pcmStart > 0) {
            System.arraycopy(pcm, pcmStart, pcm, 0, pcmEnd - pcmStart);
            pcmEnd -= pcmStart;
            pcmStart = 0;
        }
        if (pcmEnd + need > pcm.length) {
            byte[] grown = new byte[pcmEnd + need];
            System.arraycopy(pcm, 0, grown, 0, pcmEnd);
            pcm = grown;
        }
        org.jflac.ChannelData[] data = flac.getChannelData();
        for (int s = from; s < size; s++) {
            for (int ch = 0; ch < channels; ch++) {
                int v = data[ch].getOutput()[s];
                v = bits > 16 ? v >> (bits - 16) : v << (16 - bits);
                pcm[pcmEnd++] = (byte) v;
                pcm[pcmEnd++] = (byte) (v >> 8);
            }
        }
    }

    /** Sequential InputStream over the random-access DataReader. */
    private static final class ReaderStream extends InputStream {
        private final DataReader reader;
        private long position;
        private byte[] chunk = new byte[8192];

        ReaderStream(DataReader reader) {
            this.reader = reader;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) <= 0 ? -1 : one[0] & 255;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) return 0;
            if (chunk.length < len) chunk = new byte[len];
            long n = reader.read(position, len, chunk);
            if (n <= 0) return -1;
            System.arraycopy(chunk, 0, b, off, (int) n);
            position += n;
            return (int) n;
        }
    }
}
