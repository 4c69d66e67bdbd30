/*
 * Wraps a MediaCodec to fetch its next input or output buffer with a wait of 1000 µs, keeping the
 * dequeued index in bufferIndex so the caller can queue or release that same buffer afterwards.
 */
package media.decode;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public final class CodecBuffers {

	public CodecBuffers(@NonNull final MediaCodec codec) {
		this.codec = codec;
		this.bufferInfo = new MediaCodec.BufferInfo();
	}

	public final MediaCodec.BufferInfo bufferInfo;
	public final MediaCodec codec;
	/**
	 * Last index returned by either dequeue call; negative values are status codes, not buffer
	 * indexes.
	 */
	public int bufferIndex;

	@Nullable
	public ByteBuffer nextInputBuffer() {
		bufferIndex = codec.dequeueInputBuffer(1000L);
		return bufferIndex < 0 ? null : codec.getInputBuffer(bufferIndex);
	}

	@Nullable
	public ByteBuffer nextOutputBuffer() {
		bufferIndex = codec.dequeueOutputBuffer(bufferInfo, 1000L);
		switch (bufferIndex) {
			case MediaCodec.INFO_TRY_AGAIN_LATER:
			case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
			case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
				return null;
			default:
				if (bufferIndex < 0) {
					throw new IllegalStateException("invalid result from dequeueOutputBuffer: " + bufferIndex);
				}
		}
		return codec.getOutputBuffer(bufferIndex);
	}
}
