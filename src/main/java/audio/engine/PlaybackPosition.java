package audio.engine;

import com.galratec.nativebuffer.NativeBuffer;

/**
 * A position within a track, or a native buffer of the given capacity.
 */
public final class PlaybackPosition {
    // Either a NativeBuffer or the MediaTrack this position refers to.
    public final Object buffer;
    public long position;

    public PlaybackPosition(MediaTrack trackId, long position) {
        this.buffer = trackId;
        this.position = position;
    }

    public PlaybackPosition(long capacity) {
        // Position stays 0 for a buffer.
        this.buffer = new NativeBuffer(capacity);
    }
}
