/*
 * Supplies PCM from a FLAC file through FlacDecoder, which reads its bytes through
 * ContentDataReader. The constructor builds the AudioFormat and the duration from decoder values.
 * Each decodeStep copies at most one block of decoder output into the shared PcmBuffer, which
 * takeOutputBuffer hands out once; start does nothing, so decoding can begin right after
 * construction.
 */
package media.decode;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galratec.flac.FlacDecoder;

import java.io.FileNotFoundException;

public final class FlacSampleSource implements SampleSource {

	public final AudioFormat format;
	public final long durationUs;

	public final FlacDecoder decoder;
	public final PcmBuffer outputBuffer;
	public long positionUs;
	public boolean endOfInput;
	public boolean pendingOutput;

	@Override
	public AudioFormat getFormat() {
		return format;
	}

	@Override
	public void start() {
	}

	@Nullable
	@Override
	public PcmBuffer takeOutputBuffer() {
		if (pendingOutput) {
			pendingOutput = false;
			return outputBuffer;
		}
		return null;
	}

	@Override
	public boolean isEnded() {
		return endOfInput;
	}

	@Override
	public void seekTo(final long timeUs) {
		// Converts the target time to a sample index: 2,000,000 µs at 44100 Hz gives 88200.
		final long sampleNum = timeUs * format.sampleRate / 1000000L;
		decoder.h(sampleNum);
		this.positionUs = Math.max(
				decoder.c() * 1000000L / decoder.d(),
				0L);
		this.endOfInput = false;
		this.pendingOutput = false;
	}

	@Override
	public long getPositionUs() {
		return positionUs;
	}

	@Override
	public double getProgress() {
		return durationUs == 0 ? 0 : (double) (decoder.c() * 1000000L / decoder.d()) / durationUs;
	}

	@Override
	public long getDurationUs() {
		return durationUs;
	}

	@Override
	public void decodeStep() {
		if (endOfInput) return;
		final FlacDecoder decoder = this.decoder;

		// The end flag is set when i() returns false, yet output from this same call is still read
		// below.
		if (!decoder.i()) {
			this.endOfInput = true;
		}
		final long len = decoder.a();
		if (len <= 0) return;
		final PcmBuffer pcmBuffer = outputBuffer;
		// The array grows to fit len and is never shrunk; position and limit are reset before the
		// copy.
		if ((int) len > pcmBuffer.data.length) pcmBuffer.data = new byte[(int) len];
		pcmBuffer.position = 0;
		pcmBuffer.limit = 0;
		final long bytesRead = decoder.f(pcmBuffer.data, len);
		if (bytesRead <= 0) return;
		if ((int) bytesRead > pcmBuffer.data.length) throw new IllegalStateException();
		pcmBuffer.position = 0;
		pcmBuffer.limit = (int) bytesRead;
		this.pendingOutput = true;
	}

	@Override
	public void release() {
		decoder.g();
	}

	public FlacSampleSource(@NonNull final Context context, @NonNull final Uri sourceUri) throws FileNotFoundException {
		this.decoder = new FlacDecoder(new ContentDataReader(context, sourceUri));
		this.format = new AudioFormat(decoder.d(), decoder.b());
		this.durationUs = 1000000L * decoder.e() / decoder.d();
		this.outputBuffer = new PcmBuffer();
	}
}
