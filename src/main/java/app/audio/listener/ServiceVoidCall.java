/*
 * Stateless service command whose accept calls pause on the given IAudioService; any other
 * interface type throws ClassCastException.
 */
package app.audio.listener;

import app.audio.service.IAudioService;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

public final class ServiceVoidCall implements ServiceConsumer {
    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        ((IAudioService) serviceInterface).pause();
    }
}
