/*
 * Connects the UI to SavingService through the shared connector base. getServiceClass names the
 * service, and createConnection builds a Connection that turns the binder into a ServiceStubBase
 * and registers this connector's ListenerStub on it. The stub forwards progress and completion to
 * every client of the Loader on the UI handler, and events from a connection that is no longer
 * current are dropped.
 */
package loader;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.saving.ClientCallback;
import app.saving.ServiceStubBase;
import app.service.connector.BaseServiceConnection;
import app.service.connector.BaseServiceConnector;
import app.service.connector.CallbackServiceConnection;
import app.service.connector.ForegroundListener;
import app.service.connector.ServiceConnectionListener;

import callback.IBaseServiceCallback;

import com.galratec.musicplayer.savingservice.SavingService;

import content.ContentDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The UI's connection to the saving service: binds it (started, not in the foreground), registers
 * a listener and passes its progress and completion events to the clients of the Loader.
 */
public final class LoaderConnector extends BaseServiceConnector<ServiceStubBase, ClientCallback, ContentDataSource, ForegroundListener, Loader> {

    public LoaderConnector(Context context, Handler handler, boolean useForegroundService, Function1 factory) {
        super(context, handler, useForegroundService, factory);
    }

    @Override
    public Class<? extends Service> getServiceClass() {
        return SavingService.class;
    }

    @Override
    public BaseServiceConnection createConnection(Handler handler, ServiceConnectionListener listener) {
        return new Connection(handler, listener);
    }

    @Override
    public ClientCallback createInterface(BaseServiceConnection<ServiceStubBase, ClientCallback, ForegroundListener> connection) {
        // One stub per connection, so each event can be checked against the connection that
        // created it.
        return new ListenerStub(connection);
    }

    /** Turns the binder into ISavingService and registers the listener once bound. */
    public static final class Connection extends CallbackServiceConnection<ServiceStubBase, ClientCallback> {
        public Connection(Handler handler, ServiceConnectionListener listener) {
            super(handler, listener);
        }

        @Override
        public ServiceStubBase toInterface(IBinder binder) {
            // In the same process, the binder returns the service object itself, so calls skip
            // IPC; otherwise a Proxy wraps the binder and marshals each call.
            IInterface local = binder.queryLocalInterface("com.galratec.iservice.isavingservice.ISavingService");
            if (local instanceof ServiceStubBase) {
                return (ServiceStubBase) local;
            }
            ServiceStubBase.ServiceStub.Proxy proxy = new ServiceStubBase.ServiceStub.Proxy();
            proxy.remote = binder;
            return proxy;
        }

        /**
         * Runs once the service is reached, handing it this connection's listener stub and the
         * base callback in one call.
         */
        @Override
        public void onServiceReady(IInterface service, IInterface listener, IBaseServiceCallback.Stub callback) throws RemoteException {
            ((ServiceStubBase) service).registerListener((ClientCallback) listener, callback);
        }
    }

    /** The saving service's events for this connection, handled on the UI handler while it is current. */
    public final class ListenerStub extends ClientCallback.Stub {
        public final BaseServiceConnection<?, ?, ?> connection;

        public ListenerStub(BaseServiceConnection<?, ?, ?> connection) {
            this.connection = connection;
            // Registering the descriptor lets queryLocalInterface on this binder return the stub
            // itself to callers in the same process.
            attachInterface(this, "com.galratec.iservice.isavingservice.ISavingServiceListener");
        }

        @Override
        public void onProgress(long id, double progress) {
            // Binder calls arrive off the UI thread; postIfCurrent moves the work to the handler
            // and drops it if this connection was replaced in the meantime.
            postIfCurrent(connection, () -> connector.forEachClient(client -> {
                client.service.onProgress(id, progress);
                return Unit.INSTANCE;
            }));
        }

        @Override
        public void onCompleted() {
            // Completion reaches the clients as onCleared.
            postIfCurrent(connection, () -> connector.forEachClient(client -> {
                client.service.onCleared();
                return Unit.INSTANCE;
            }));
        }
    }
}
