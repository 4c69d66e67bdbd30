/*
 * Decodes a media URI to raw PCM, caches it, and then serves the cached bytes to reverse playback.
 * The constructor starts the decoder and creates a BufferCache. Callers then call writeNextChunk
 * until it returns true, and each call appends decoded data to a native buffer, or to a file once
 * a native write fails. createReverseStream ends decoding, turns whichever cache holds the data
 * into an AudioStream kept in sink, and drops storage. release frees what remains and deletes the
 * cache file, and it also runs when construction fails.
 */
package app.cache;

import audio.engine.PlaybackPosition;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Log;

import app.files.FileUtils;
import app.parcel.SafeParcelWriter;

import com.google.android.gms.internal.ads.FilePcmStream;
import com.google.android.gms.internal.ads.NativePcmStream;
import com.galratec.nativebuffer.NativeBuffer;

import media.decode.AudioFormat;
import media.decode.PcmBuffer;
import media.decode.SampleSource;

import java.io.File;
import java.io.IOException;

public final class PcmWriter implements PreparedSource {
    public final File file;
    public AudioFormat format;
    public long sourceLength;

    public BufferCache storage;
    public SampleSource decoder;
    public AudioStream sink;
    
    public PcmWriter(Context c, Uri uri, String cacheFileName, boolean useNative) {
        // Cache files live under a fixed subdirectory of the app's private files directory.
        File dir = new File(c.getFilesDir(), "pcmsaver");
        dir.mkdirs();
        FileUtils.prepareDirectory(dir);

        file = new File(dir, cacheFileName);

        try {
            SampleSource source = SafeParcelWriter.resolveMediaSource(c, uri);
            sourceLength = source.getDurationUs();
            format = source.getFormat();
            decoder = source;
            source.start();

            // Any file left under the same name is removed before the cache is opened on it.
            try { if (file.exists()) file.delete(); } catch (Throwable t) { t.printStackTrace(); }
            storage = new BufferCache(c, file, sourceLength, format, useNative);
		} catch (Throwable t) {
            t.printStackTrace();
            release();
        }
    }

	public ReversePlaybackStream createReverseStream() {
        AudioFormat f = format;
        if (f == null) return null;

        int frameSize = f.getFrameSize();
        int channelConfig = f.getChannelConfig();
        f.validate();
        // 2 is AudioFormat.ENCODING_PCM_16BIT
        int minBufSize = AudioTrack.getMinBufferSize(f.sampleRate, channelConfig, 2);
        // Worked example: a minimum of 1000 bytes doubles to 2000. With 6-byte frames, 2000 % 6 is
        // 2, so 4 is added to give 2004, a whole number of frames.
        minBufSize *= 2;

        int frameRem = minBufSize % frameSize;
        if (frameRem != 0) minBufSize += (frameSize - frameRem);

        // The sink is built only on the first call, so later calls reuse it and skip the decoder
        // and cache teardown.
        AudioStream res = sink;
        if (res == null) {
            try { 
                SampleSource d = decoder; 
                if (d != null) d.release(); 
            } catch (Throwable t) { t.printStackTrace(); }

            decoder = null;
            BufferCache s = storage;
            if (s != null) {
                try {
                    AudioStream newSink = null;
                    PlaybackPosition nc = s.nativeCache;
                    if (nc != null) {
                        newSink = new NativePcmStream((NativeBuffer) nc.buffer, nc.position);
                        // The native buffer now belongs to the new stream, so storage stops
                        // referring to it.
                        s.nativeCache = null;
                    } else {
                        FileAudioWriter fc = s.fileCache;
                        if (fc != null) {
                            newSink = new FilePcmStream(fc.file, fc.bytesWritten);
                        }
                    }
                    
                    // With neither cache present nothing was stored; the finally block still
                    // clears the caches before the exception propagates.
                    if (newSink == null) throw new IllegalStateException();
                    res = newSink;
                } finally {
                    s.clearCaches();
                }
            }

            sink = res;
            try { BufferCache s1 = storage; if (s1 != null) s1.clearCaches(); } catch (Throwable t) { t.printStackTrace(); }
            storage = null;
        }
        if (res == null) return null;

        // The wrapper's no-op close keeps sink open until release closes it.
        return new ReversePlaybackStream(new SinkWrapper(res), f, minBufSize);
    }

    public void release() {
        try { 
            SampleSource d = decoder; 
            if (d != null) d.release(); 
        } catch (Throwable t) { t.printStackTrace(); }

        try { 
            BufferCache s = storage; 
            if (s != null) s.clearCaches(); 
        } catch (Throwable t) { t.printStackTrace(); }

        try { 
            AudioStream s = sink;
            if (s != null) s.close();
        } catch (Throwable t) { t.printStackTrace(); }

        decoder = null;
        storage = null;
        sink = null;

        File f = file;
        try {
            if (f.exists()) f.delete();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public boolean writeNextChunk() throws IOException {
        // Returns true when no decoder is left or the decoder reports its end. A decodeStep that
        // yields no output buffer writes nothing.
        SampleSource d = decoder;
        boolean eos = true;

        if (d != null) {
            d.decodeStep();
            PcmBuffer pcm = d.takeOutputBuffer();
            if (pcm != null) {
                int len = pcm.remaining();
                BufferCache s = storage;
                byte[] data = pcm.data;
                int offset = pcm.position;
                boolean written = false;
                // storage is not null-checked here. It is set whenever decoder is, because a
                // failed construction and createReverseStream clear both.
                PlaybackPosition nc = s.nativeCache;
                if (nc != null) {
                    try {
                        long position = nc.position;
                        ((NativeBuffer) nc.buffer).write(position, data, offset, len);
                        nc.position += len;
                        written = true;
                    } catch (Throwable t) {
                        Log.d("PcmWriter", "Switching to file writing", t);
                        // Move what the native buffer holds so far into the file, then free it
                        s.fileCache = new FileAudioWriter(s.file);
                        PlaybackPosition cached = s.nativeCache;
                        FileAudioWriter fc = s.fileCache;
                        byte[] chunk = new byte[8192];
                        long copied = 0L;
                        // Copies bytes [0, position) in blocks of at most 8192, so 20000 bytes go
                        // as 8192, 8192, then 3616.
                        while (copied < cached.position) {
                            long count = Math.min(8192, cached.position - copied);
                            ((NativeBuffer) cached.buffer).read(copied, chunk, 0L, count);
                            int n = (int) count;
                            fc.stream.write(chunk, 0, n);
                            fc.bytesWritten += n;
                            copied += count;
                        }
                        PlaybackPosition stale = s.nativeCache;
                        if (stale != null) ((NativeBuffer) stale.buffer).free();
                        // With nativeCache gone, this chunk and every later one take the file path
                        // below.
                        s.nativeCache = null;
                    }
                }
                if (!written) {
                    FileAudioWriter fc = s.fileCache;
                    fc.stream.write(data, offset, len);
                    fc.bytesWritten += len;
                }
            }

            eos = d.isEnded();
        }

        return eos;
    }
}
