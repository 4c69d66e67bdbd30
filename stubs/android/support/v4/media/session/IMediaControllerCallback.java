// Stand-in for AndroidX media-compat IMediaControllerCallback (not served here): a remote
// controller's callback; onPlaybackStateChanged receives a new playback state.
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMediaControllerCallback extends IInterface {
    /**
     * Only the playback-state callback is declared here. The library's interface also carries
     * metadata, queue, event and session-destroyed callbacks.
     */
    void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;
}
