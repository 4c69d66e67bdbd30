// Stand-in for AndroidX media-compat IMediaControllerCallback under its shrunk name a_2 (not
// served here): a remote controller's callback; T5 receives a new playback state.
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {
    void T5(PlaybackStateCompat state) throws RemoteException;
}
