package app.audio.listener;

import app.audio.service.IAudioService;
import app.common.IndexUtils;
import app.media.library.PlaylistInfo;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

import kotlin.Pair;

/**
 * Sends a track id and its position in the given playlist, with the playlist's type and id, to
 * playTrack.
 */
public final class ProgressCall implements ServiceConsumer {
    public final PlaylistInfo playlist;
    public final int positionInCollection;
    public final long trackId;
    public final boolean enabled;

    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        Pair pair;
        IAudioService svc = (IAudioService) serviceInterface;
        PlaylistInfo p = this.playlist;
        // No playlist is sent as type 0 and id 0.
        if (p == null) {
            pair = new Pair(0, 0L);
        } else {
            // The playlist type is converted before sending.
            pair = new Pair(IndexUtils.toIndex(p.type), p.collectionId);
        }

        int collectionType = ((Number) pair.getFirst()).intValue();
        long collectionId = ((Number) pair.getSecond()).longValue();
        svc.playTrack(this.enabled, collectionType, collectionId, this.positionInCollection, this.trackId);
    }

    public ProgressCall(int positionInCollection, long trackId, PlaylistInfo info) {
        this.enabled = true;
        this.playlist = info;
        this.positionInCollection = positionInCollection;
        this.trackId = trackId;
    }
}
