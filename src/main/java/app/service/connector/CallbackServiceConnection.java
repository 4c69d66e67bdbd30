package app.service.connector;

import callback.CallbackBase;
import callback.IBaseServiceCallback;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binding that hands the service a callback stub and moves replies to the main handler.
 */
public abstract class CallbackServiceConnection<S extends IInterface, L extends IInterface>
        extends BaseServiceConnection<S, L, ForegroundListener>
{

    public final Handler mainHandler;

    public CallbackServiceConnection(Handler handler, ServiceConnectionListener connectionListener) {
        super(connectionListener);

        Intrinsics.checkNotNullParameter(handler, "handler");
        this.mainHandler = handler;
    }

    public abstract void onServiceReady(IInterface service, IInterface listener, IBaseServiceCallback.Stub serviceCallback) throws RemoteException;

    @Override
    public final void onBound(S service, L listener, Object callToken) throws RemoteException {

        Intrinsics.checkNotNullParameter(service, "service");
        // The stub captures this binding's token and service, so replies can be checked against
        // the current binding.
        this.onServiceReady(service, listener, new IBaseServiceCallback.Stub(){
            {
                // Registers the stub under the callback descriptor, which must match the service
                // side.
                attachInterface(this, "com.galratec.iservice.ibaseservice.IBaseServiceCallback");
            }

            @Override
            public final void onReceive(CallbackBase task) {
                CallbackServiceConnection<S, L> connection = CallbackServiceConnection.this;
                // Binder threads only post here; state changes happen on the main handler.
                connection.mainHandler.post(new ServiceCallbackTask(connection, callToken, task, service));
            }

        });
    }


}
