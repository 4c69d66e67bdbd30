/*
 * Service command whose accept casts the interface to IAudioService and calls seekTo with the
 * stored long; any other interface type throws ClassCastException.
 */
package app.audio.listener;

import app.audio.service.IAudioService;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

public final class DurationCall implements ServiceConsumer {
    public final long duration;

    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        ((IAudioService) serviceInterface).seekTo(this.duration);
    }

    public DurationCall(long duration) {
        this.duration = duration;
    }
}
