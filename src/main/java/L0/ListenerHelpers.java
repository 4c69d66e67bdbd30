package L0;

import android.os.RemoteException;

import app.audio.service.AudioServiceListener;

import audio.engine.MediaTrack;
import audio.engine.PlaybackPosition;

/**
 * Sends the current track to a listener in the shape AudioListenerStub reads back: MediaStore flag,
 * track id, URI, collection type and id, position in the collection, and offset.
 */
public final class ListenerHelpers {
    private ListenerHelpers() {
    }

    public static void notifyPosition(AudioServiceListener listener, PlaybackPosition params) throws RemoteException {
        MediaTrack track = params == null ? null : (MediaTrack) params.buffer;
        if (track == null) {
            listener.onTrackChanged(false, 0L, null, 0, 0L, 0, 0L);
            return;
        }
        var collection = track.collection;
        listener.onTrackChanged(track.isFromMediaStore, track.trackId, track.uri == null ? null : track.uri.toString(),
                collection == null ? 0 : collection.type, collection == null ? 0L : collection.collectionId,
                track.positionInCollection, params.position);
    }
}
