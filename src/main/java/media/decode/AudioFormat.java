/*
 * Describes decoded 16-bit PCM and maps it to AudioTrack constants. getFrameSize, bytesPerFrame
 * and getChannelConfig only return the result of the methods they wrap.
 */
package media.decode;

/**
 * 16-bit PCM format of a decoded stream: sample rate and interleaved channel count.
 */
public final class AudioFormat {
	public final int sampleRate;
	public final int channels;

	public AudioFormat(int sampleRate, int channels) {
		this.sampleRate = sampleRate;
		this.channels = channels;
	}

	/** Bytes per frame: two bytes per sample, one sample per channel. */
	public int frameSize() {
		// Stereo gives 4 bytes per frame and mono gives 2.
		return 2 * channels;
	}

	public int getFrameSize() {
		return frameSize();
	}

	public int bytesPerFrame() {
		return frameSize();
	}

	public int channelMask() {
		// Any channel count other than 1 maps to stereo, so call validate first to reject counts
		// above 2.
		return channels == 1 ? android.media.AudioFormat.CHANNEL_OUT_MONO : android.media.AudioFormat.CHANNEL_OUT_STEREO;
	}

	public int getChannelConfig() {
		return channelMask();
	}

	public int encoding() {
		return android.media.AudioFormat.ENCODING_PCM_16BIT;
	}

	/** Throws unless an AudioTrack can play the format (mono or stereo, positive rate). */
	public void validate() {
		if (sampleRate <= 0 || channels < 1 || channels > 2) {
			throw new IllegalStateException("Unsupported PCM format " + sampleRate + " Hz, " + channels + " channels");
		}
	}
}
