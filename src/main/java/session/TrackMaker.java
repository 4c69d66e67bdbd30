/*
 * Builds a streaming AudioTrack from the app's decoded format. The format is validated, and its
 * sample rate, encoding and channel mask become an android.media.AudioFormat with media usage and
 * music content. The track is bound to sessionId.
 */
package session;

import android.media.AudioAttributes;
import android.media.AudioTrack;

import media.decode.AudioFormat;

/**
 * Makes the streaming AudioTrack on the session's audio session id, so the equalizer bound to that
 * id acts on it.
 */
public final class TrackMaker {
    public final int sessionId;

    public TrackMaker(int sessionId) {
        this.sessionId = sessionId;
    }

    public AudioTrack createTrack(AudioFormat format) {
        format.validate();
        int encoding = format.encoding();
        int minBuffer = AudioTrack.getMinBufferSize(format.sampleRate, format.channelMask(), encoding);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        android.media.AudioFormat trackFormat = new android.media.AudioFormat.Builder()
                .setEncoding(encoding)
                .setSampleRate(format.sampleRate)
                .setChannelMask(format.channelMask())
                .build();
        // The buffer is twice the larger of the minimum size and one frame. Example: a minimum of
        // 3528 bytes gives 7056. A negative error code from getMinBufferSize falls back to two
        // frames.
        return new AudioTrack(attributes, trackFormat, 2 * Math.max(minBuffer, format.frameSize()),
                AudioTrack.MODE_STREAM, sessionId);
    }
}
