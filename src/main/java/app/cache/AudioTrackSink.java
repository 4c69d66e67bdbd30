/*
 * Writes each incoming PCM byte array to an AudioTrack by copying it into a reusable ByteBuffer
 * and passing that to the ByteBuffer write overload.
 */
package app.cache;

import android.annotation.TargetApi;
import android.media.AudioTrack;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@TargetApi(21)
public final class AudioTrackSink implements AudioInput.ByteReader {
    public final AudioTrack track;
    public ByteBuffer buffer;

    public AudioTrackSink(AudioTrack track) {
        this.track = track;

        // Starts empty. consume() grows it to the largest length seen and reuses it afterwards.
        ByteBuffer b = ByteBuffer.allocate(8);
		((Buffer) b).limit(0);
		buffer = b;
    }

    @Override
    public int consume(int byteArrayLength, byte[] byteArray) {
        // Replaced only when too small, so capacity never shrinks across calls.
        if (buffer.capacity() < byteArrayLength) {
            buffer = ByteBuffer.allocate(byteArrayLength);
        }

		ByteBuffer b = buffer;
		((Buffer) b).clear();
		b.put(byteArray, 0, byteArrayLength);
		((Buffer) b).flip();

		int r = b.remaining();
		r = track.write(b, r, 0);
		// AudioTrack reports failures as negative codes, and these become an exception instead of
		// a byte count.
		if (r < 0) throw new IllegalStateException();

		return r;
    }
}
