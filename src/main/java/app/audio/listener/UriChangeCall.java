/*
 * Service command that sends its URI as a string to IAudioService.setNamedFlag, together with a
 * flag this constructor always sets to true.
 */
package app.audio.listener;

import app.audio.service.IAudioService;
import app.service.connector.ServiceConsumer;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public final class UriChangeCall implements ServiceConsumer {
    public final Uri uri;
    public final boolean enabled;

    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        IAudioService svc = (IAudioService) serviceInterface;
        Uri u = this.uri;
        // A null URI is sent as null rather than converted to a string.
        svc.setNamedFlag(u != null ? u.toString() : null, this.enabled);
    }

    public UriChangeCall(Uri uri) {
        this.enabled = true;
        this.uri = uri;
    }
}
