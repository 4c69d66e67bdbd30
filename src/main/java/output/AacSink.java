/*
 * Drives a MediaCodec encoder and a MediaMuxer together. start configures both, read feeds PCM,
 * finish queues end of stream and drains until it comes out, and release tears both down. Encoded
 * output reaches the muxer only through drain, which every other call runs.
 */
package output;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import media.decode.AudioFormat;
import sinks.AudioSink;

/**
 * Encodes 16-bit PCM to AAC-LC with the platform encoder and muxes it into an MPEG-4 file.
 */
public final class AacSink implements AudioSink {
    public static final String MIME = "audio/mp4a-latm";

    public final File file;
    public final AudioFormat format;
    public final int bitRate;
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public MediaCodec codec;
    public MediaMuxer muxer;
    public int track = -1;
    public long framesQueued;
    public boolean inputEnded;
    public boolean done;

    public AacSink(File file, AudioFormat format, int bitRate) {
        this.file = file;
        this.format = format;
        this.bitRate = bitRate;
    }

    @Override
    public final void start() throws IOException {
        MediaFormat mf = MediaFormat.createAudioFormat(MIME, format.sampleRate, format.channels);
        mf.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mf.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        // Asks for input buffers of at most 16384 bytes, which bounds how much one read call
        // takes.
        mf.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(mf, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /** Queues as much of the PCM as one input buffer takes; returns the bytes taken (0 if none is free). */
    @Override
    public final int read(byte[] data, int offset, int length) {
        // Draining first frees output buffers, which the encoder may need before it hands back an
        // input buffer.
        drain();
        // Waits up to 10000 microseconds; a result of 0 tells the caller to offer the data again.
        int index = codec.dequeueInputBuffer(10000);
        if (index < 0) {
            return 0;
        }
        ByteBuffer buffer = codec.getInputBuffer(index);
        int frameSize = format.channels * 2;
        // Rounded down to whole frames: stereo frames are 4 bytes, so 16383 free bytes take 16380.
        int n = Math.min(length, buffer.remaining() / frameSize * frameSize);
        buffer.put(data, offset, n);
        // Timestamps in microseconds come from the frames queued before this buffer; after 44100
        // frames at 44100 Hz the timestamp is 1000000.
        codec.queueInputBuffer(index, 0, n, framesQueued * 1000000L / format.sampleRate, 0);
        framesQueued += n / frameSize;
        return n;
    }

    @Override
    public final void write(byte[] data, int offset, int length) {
        drain();
    }

    @Override
    public final void finish() {
        // Keeps trying until an input buffer takes the end-of-stream flag, draining between tries
        // so the encoder can free input.
        while (!inputEnded) {
            int index = codec.dequeueInputBuffer(10000);
            if (index >= 0) {
                codec.queueInputBuffer(index, 0, 0, framesQueued * 1000000L / format.sampleRate,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                inputEnded = true;
            }
            drain();
        }
    }

    @Override
    public final boolean isDone() {
        drain();
        return done;
    }

    /** Moves every encoded buffer that is ready into the muxer. */
    public final void drain() {
        while (!done) {
            // Polls without waiting while input still flows, then waits up to 10000 microseconds
            // per try once end of stream is queued.
            int index = codec.dequeueOutputBuffer(info, inputEnded ? 10000 : 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // MediaMuxer needs its track added before start, and writeSampleData needs a
                // started muxer, so no sample is written before this event.
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                // Codec config buffers are skipped because the muxer gets that data from the
                // output format added above.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    buffer.position(info.offset).limit(info.offset + info.size);
                    muxer.writeSampleData(track, buffer, info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    done = true;
                }
            } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Other negative results loop and dequeue again; only INFO_TRY_AGAIN_LATER leaves
                // before done.
                return;
            }
        }
    }

    @Override
    public final void release() {
        if (codec != null) {
            try {
                // stop can throw when the codec never started or is in an error state; release
                // still runs afterwards.
                codec.stop();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            codec.release();
            codec = null;
        }
        if (muxer != null) {
            try {
                // A muxer that never got a track was never started, and MediaMuxer.stop throws in
                // that state.
                if (track >= 0) {
                    muxer.stop();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            muxer.release();
            muxer = null;
        }
    }
}
