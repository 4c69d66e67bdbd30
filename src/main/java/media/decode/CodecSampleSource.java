/*
 * Decodes the first audio track of a content Uri through MediaExtractor and a platform MediaCodec,
 * handing out PCM one chunk at a time. The constructor picks the track and decoder and reads
 * sample rate, channel count and duration from the track format; start must run before decodeStep.
 * Each decodeStep feeds at most one compressed sample into the codec and drains at most one output
 * buffer into the shared PcmBuffer, which takeOutputBuffer then hands out once. seekTo flushes the
 * codec and clears the end and pending flags so decoding resumes from the extractor's new
 * position.
 */
package media.decode;

import kotlin.Pair;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CodecSampleSource implements SampleSource {

	@NonNull
	public final MediaCodec codec;
	@NonNull
	public final CodecBuffers buffers;
	@NonNull
	public final MediaExtractorWrapper extractor;
	public final long durationUs;
	@NonNull
	public final AudioFormat format;
	@NonNull
	public final PcmBuffer outputBuffer;

	/**
	 * Set when outputBuffer holds PCM not yet taken; cleared by takeOutputBuffer and seekTo.
	 */
	public boolean pendingOutput;
	/**
	 * True once the end-of-stream marker has been queued into the codec, after which decodeStep
	 * feeds no more input.
	 */
	public boolean endOfInput;
	public boolean outputEnded;
	public long positionUs;
	public double progress;

	@NonNull
	@Override
	public AudioFormat getFormat() {
		return format;
	}

	@Override
	public void start() {
		codec.start();
	}

	@Nullable
	@Override
	public PcmBuffer takeOutputBuffer() {
		// The same PcmBuffer instance is returned every time, so its bytes are overwritten by the
		// next decodeStep that produces output.
		if (pendingOutput) {
			pendingOutput = false;
			return outputBuffer;
		}
		return null;
	}

	@Override
	public boolean isEnded() {
		return outputEnded;
	}

	@Override
    public long getPositionUs() {
		return positionUs;
	}

	@Override
    public double getProgress() {
		return progress;
	}

	@Override
    public long getDurationUs() {
		return durationUs;
	}

	@Override
	public void seekTo(final long timeUs) {
		codec.flush();
		extractor.seekTo(timeUs);
		// MediaExtractor reports -1 when no sample is left; that is clamped to 0 here.
		this.positionUs = Math.max(extractor.getSampleTime(), 0);
		// durationUs is at least 1, so this division never divides by zero.
		this.progress = (double) positionUs / durationUs;
		this.endOfInput = false;
		this.outputEnded = false;
		this.pendingOutput = false;
	}

	@Override
	public void decodeStep() {
		if (!endOfInput) {
			final ByteBuffer inputBuffer = buffers.nextInputBuffer();
			if (inputBuffer != null) {
				final int bufferIndex = buffers.bufferIndex;
				((Buffer) inputBuffer).clear();
				final int sampleSize = extractor.readSamplesData(inputBuffer);
				if (sampleSize < 0) {
					// A negative size means the extractor has no more samples; an empty buffer
					// flagged end-of-stream tells the codec to finish.
					codec.queueInputBuffer(bufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
					this.endOfInput = true;
				} else {
					// The time is read before advance, so it belongs to the sample just copied
					// into the input buffer.
					final long sampleTime = extractor.getSampleTime();
					extractor.advance();
					codec.queueInputBuffer(bufferIndex, 0, sampleSize, sampleTime, 0);
					this.progress = (double) sampleTime / durationUs;
				}
			}
		}
		if (outputEnded) return;

		final ByteBuffer outputBuffer = buffers.nextOutputBuffer();
		if (outputBuffer != null) {
			final int bufferIndex = buffers.bufferIndex;
			final MediaCodec.BufferInfo bufferInfo = buffers.bufferInfo;
			// Empty buffers, such as a bare end-of-stream buffer, carry no PCM but still reach the
			// end check and release below.
			if (bufferInfo.size != 0) {
				((Buffer) outputBuffer).position(bufferInfo.offset).limit(bufferInfo.offset + bufferInfo.size);
				final PcmBuffer pcmBuffer = this.outputBuffer;
				final int len = outputBuffer.remaining();
				// The array only grows: a 4096-byte chunk followed by a 2048-byte one keeps the
				// 4096-byte array, and limit marks the 2048 valid bytes.
				if (len > pcmBuffer.data.length) pcmBuffer.data = new byte[len];
				pcmBuffer.position = 0;
				pcmBuffer.limit = 0;

				outputBuffer.get(pcmBuffer.data, 0, len);
				pcmBuffer.limit = len;
				pendingOutput = true;
			}
			outputEnded = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
			// The codec buffer is returned only after its bytes were copied out with get, so the
			// PcmBuffer holds its own copy.
			codec.releaseOutputBuffer(bufferIndex, false);
		}
	}

	@Override
	public void release() {
		final MediaCodec codec = this.codec;
		final MediaExtractorWrapper extractor = this.extractor;
		// Nested finally blocks make codec release and extractor release run even if stop throws.
		try {
			codec.stop();
		} finally {
			try {
				codec.release();
			} finally {
				extractor.realRelease();
			}
		}
	}

	public CodecSampleSource(@NonNull final Context context, @NonNull final Uri sourceUri) throws IOException {
		this.extractor = new MediaExtractorWrapper(context, sourceUri);
		final Pair<MediaCodec, MediaFormat> codecAndFormat = createMediaCodec(extractor.unwrap());
		if (codecAndFormat == null) {
			throw new IllegalStateException("no decoder found for extractor");
		}
		this.codec = codecAndFormat.getFirst();
		final MediaFormat mediaFormat = codecAndFormat.getSecond();
		// Only logs a warning when the track reports a PCM encoding other than 2; decoding goes
		// on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)
				&& mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) != 2) {
			Log.w(AudioFormat.class.getSimpleName(), "BPS is not 16-bit", new Exception());
		}
		this.format = new AudioFormat(mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
				mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
		// Clamped to at least 1 so the progress divisions never divide by zero.
		this.durationUs = Math.max(1, mediaFormat.getLong(MediaFormat.KEY_DURATION));
		this.buffers = new CodecBuffers(codec);
		this.outputBuffer = new PcmBuffer();
	}

	@Nullable
	private static Pair<MediaCodec, MediaFormat> createMediaCodec(@NonNull final MediaExtractor extractor) throws IOException {
		for (int i = 0; i < extractor.getTrackCount(); i++) {
			final MediaFormat format = extractor.getTrackFormat(i);
			final String mime = format.getString(MediaFormat.KEY_MIME);
			// Only the first track whose MIME type starts with "audio/" is used; null is returned
			// when there is none.
			if (mime != null && mime.startsWith("audio/")) {
				extractor.selectTrack(i);
				final String name = new MediaCodecList(MediaCodecList.REGULAR_CODECS)
						.findDecoderForFormat(format);
				final MediaCodec codec = MediaCodec.createByCodecName(name);
				codec.configure(format, null, null, 0);
				return new Pair<>(codec, format);
			}
		}
		return null;
	}
}
