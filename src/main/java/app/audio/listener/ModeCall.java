/*
 * Service command whose accept calls setMuted on the IAudioService with the boolean fixed at
 * construction; any other interface type throws ClassCastException.
 */
package app.audio.listener;

import app.audio.service.IAudioService;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

public final class ModeCall implements ServiceConsumer {
    public final boolean enabled;

    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        ((IAudioService) serviceInterface).setMuted(this.enabled);
    }

    public ModeCall(boolean enabled) {
        this.enabled = enabled;
    }
}
