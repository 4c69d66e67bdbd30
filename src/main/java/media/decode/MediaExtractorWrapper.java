/*
 * Wraps a MediaExtractor on the first audio track of a content Uri and can swap in a freshly
 * opened extractor. Below Android O, isAudioType comes from h_2.k on the Uri's MIME type; from O
 * on it is false. With isAudioType false, seeks go to MediaExtractor's previous sync sample; with
 * it true, seeks step forward sample by sample while maxSampleGapUs records the largest gap seen
 * between sample times.
 */
package media.decode;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import b4.h_2;

import java.nio.ByteBuffer;

public final class MediaExtractorWrapper {

	public final Uri sourceUri;
	@NonNull
	public final Context context;
	public final boolean isAudioType;

	public long maxSampleGapUs;
	@NonNull
	public MediaExtractor extractor;

	public MediaExtractorWrapper(@NonNull final Context context, @NonNull final Uri sourceUri) {
		this.context = context;
		this.sourceUri = sourceUri;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			final String type = context.getContentResolver().getType(sourceUri);
			this.isAudioType = h_2.k(type != null ? type : "");
		} else {
			this.isAudioType = false;
		}
		this.extractor = createExtractor();
		// The gap starts at 10 µs and is widened by advance and seekTo as samples are read.
		maxSampleGapUs = 100 / 10;
	}

	@NonNull
	public MediaExtractor createExtractor() {
		try {
			final MediaExtractor extractor = new MediaExtractor();
			extractor.setDataSource(context, sourceUri, null);
			for (int i = 0; i < extractor.getTrackCount(); i++) {
				final MediaFormat format = extractor.getTrackFormat(i);
				final String mime = format.getString(MediaFormat.KEY_MIME);
				if (mime != null && mime.startsWith("audio")) {
					extractor.selectTrack(i);
					break;
				}
			}
			return extractor;
		} catch (final Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	@NonNull
	MediaExtractor unwrap() {
		return extractor;
	}

	long getSampleTime() {
		return extractor.getSampleTime();
	}

	void advance() {
		final long previousTimeUs = extractor.getSampleTime();
		extractor.advance();
		if (isAudioType) {
			final long timeDelta = extractor.getSampleTime() - previousTimeUs;
			maxSampleGapUs = Math.max(maxSampleGapUs, timeDelta);
		}
	}

	// with isAudioType set, MediaExtractor.seekTo is not used: the extractor is
	// reopened when needed and advanced sample by sample towards newPositionUs
	void seekTo(final long newPositionUs) {
		if (!isAudioType) {
			extractor.seekTo(newPositionUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
			return;
		}

		long timeUs = getSampleTime();
		// A target at or before the current time, or no current sample, means reopening the
		// extractor and walking forward from time 0.
		if (timeUs >= newPositionUs || timeUs < 0) {
			extractor.release();
			extractor = createExtractor();
			timeUs = 0;
		}
		// Stops once the next sample could reach the target: with a 23000 µs gap and a 100000 µs
		// target, the loop ends when timeUs reaches 77000 or more.
		while (timeUs + maxSampleGapUs < newPositionUs) {
			// Running off the end reopens the extractor, which leaves it back at the start.
			if (!extractor.advance()) {
				extractor.release();
				extractor = createExtractor();
				break;
			}
			final long nextTimeUs = getSampleTime();
			maxSampleGapUs = Math.max(maxSampleGapUs, nextTimeUs - timeUs);
			timeUs = nextTimeUs;
		}
	}

	int readSamplesData(@NonNull final ByteBuffer buffer) {
		return extractor.readSampleData(buffer, 0);
	}

	public void realRelease() {
		extractor.release();
	}
}
