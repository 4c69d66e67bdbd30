package app.audio.listener;

import app.audio.service.IAudioService;
import app.common.IndexUtils;
import app.media.library.PlaylistInfo;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

import kotlin.Pair;

/**
 * Sends playback state with the index and length of the given playlist.
 */
public final class ProgressCall implements ServiceConsumer {
    public final PlaylistInfo playlist;
    public final int count;
    public final long position;
    public final boolean enabled;

    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        Pair pair;
        IAudioService svc = (IAudioService) serviceInterface;
        PlaylistInfo p = this.playlist;
        // No playlist is sent as index 0 and length 0.
        if (p == null) {
            pair = new Pair(0, 0L);
        } else {
            // The playlist index is converted before sending.
            pair = new Pair(IndexUtils.toIndex(p.type), p.collectionId);
        }

        int index = ((Number) pair.getFirst()).intValue();
        long length = ((Number) pair.getSecond()).longValue();
        svc.updatePlaybackState(this.enabled, index, length, this.count, this.position);
    }

    public ProgressCall(int n, long pos, PlaylistInfo info) {
        this.enabled = true;
        this.playlist = info;
        this.count = n;
        this.position = pos;
    }
}
