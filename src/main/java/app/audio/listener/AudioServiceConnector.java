/*
 * Turns the binder received on bind into an IAudioService and, once the base connection reports
 * the service ready, registers the client's listener and callback stub with it. toInterface and
 * onServiceReady are the hooks CallbackServiceConnection calls. The constructor only forwards the
 * handler and connection listener to it.
 */
package app.audio.listener;

import app.audio.service.IAudioService;
import app.audio.service.AudioServiceListener;
import app.service.connector.CallbackServiceConnection;
import app.service.connector.ServiceConnectionListener;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import callback.IBaseServiceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AudioServiceConnector extends CallbackServiceConnection {

    @Override
    public final IInterface toInterface(IBinder iBinder) {
        Intrinsics.checkNotNullParameter(iBinder, "boundService");
        int marker = IAudioService.Stub.marker;
        // Use the local implementation when the service runs in this process, otherwise a proxy
        IInterface local = iBinder.queryLocalInterface("com.galratec.iservice.iaudioservice.IAudioService");
        IAudioService service;
        // A local interface of any other type is not used; the binder then gets a proxy, the same
        // as for a service in another process.
        if (local != null && local instanceof IAudioService) {
            service = (IAudioService) local;
        } else {
            IAudioService.Stub.Proxy proxy = new IAudioService.Stub.Proxy();
            service = proxy;
            // The proxy receives its binder only after construction, so it must not be used before
            // this assignment.
            proxy.remote = iBinder;
        }
        return service;
    }

    @Override
    public final void onServiceReady(IInterface serviceInterface, IInterface listenerInterface, IBaseServiceCallback.Stub callbacks) throws RemoteException {
        // Both casts throw ClassCastException if the base class passes other interface types.
        IAudioService service = (IAudioService) serviceInterface;
        AudioServiceListener listener = (AudioServiceListener) listenerInterface;
        Intrinsics.checkNotNullParameter(service, "service");
        service.register(listener, callbacks);
    }

    public AudioServiceConnector(Handler handler, ServiceConnectionListener connectionListener) {
        super(handler, connectionListener);
    }
}
