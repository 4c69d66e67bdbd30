/*
 * Stateless service command whose accept calls skipNext on the given IAudioService, so one
 * instance can serve any number of calls.
 */
package app.audio.listener;

import app.audio.service.IAudioService;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

public final class ReleaseCall implements ServiceConsumer {
    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        ((IAudioService) serviceInterface).skipNext();
    }
}
