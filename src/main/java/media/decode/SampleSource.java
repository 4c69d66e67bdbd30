/*
 * Contract for decoded audio sources: call start, call decodeStep repeatedly, collect each
 * PcmBuffer from takeOutputBuffer until isEnded, then release.
 */
package media.decode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface SampleSource {

	void start();

	@NonNull
	AudioFormat getFormat();

	@Nullable
	PcmBuffer takeOutputBuffer();

	boolean isEnded();

	long getPositionUs();

	double getProgress();

	long getDurationUs();

	void seekTo(long timeUs);

	void decodeStep() throws IOException;

	void release();
}
