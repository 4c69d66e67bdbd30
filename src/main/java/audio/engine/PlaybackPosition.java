package audio.engine;

import com.galratec.nativebuffer.NativeBuffer;

/**
 * A position within a track, or a native buffer of the given capacity.
 */
public final class PlaybackPosition {
    // Either a NativeBuffer or the MediaTrack this position refers to.
    public final Object content;
    public long position;

    public PlaybackPosition(MediaTrack trackId, long position) {
        this.content = trackId;
        this.position = position;
    }

    public PlaybackPosition(long capacity) {
        // Position stays 0 for a buffer.
        this.content = new NativeBuffer(capacity);
    }
}
