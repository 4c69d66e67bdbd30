/*
 * Single-slot cache that pairs one MediaTrack with its PcmWriter in static fields, guarded by the
 * instance lock.
 */
package audio.engine;

import app.cache.PcmWriter;

public final class TrackCache {

    public static MediaTrack cachedTrack;

    public static PcmWriter cachedResource;

    public static final TrackCache INSTANCE = new TrackCache();

    public final PcmWriter take(final MediaTrack track) {
        PcmWriter resource;
        synchronized (this) {
            // Tracks match by reference. On a miss the slot is reset to the new track with no
            // resource, which releases the old writer.
            if (track == cachedTrack) {
                resource = cachedResource;
            } else {
                INSTANCE.store(track, null);
                resource = null;
            }
        }
        return resource;
    }

    public final void store(final MediaTrack track,
                            final PcmWriter resource) {
        synchronized (this) {
            final PcmWriter current = cachedResource;
            // Storing the writer already held keeps it alive; only a different writer causes the
            // old one to be released.
            if (current != resource) {
                if (current != null) {
                    current.release();
                }

                cachedResource = null;
            }
            cachedTrack = track;
            cachedResource = resource;
        }
    }
}
