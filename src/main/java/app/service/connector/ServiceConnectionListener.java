/*
 * Routes connection events from BaseServiceConnection and ServiceCallbackTask back to the owning
 * connector, ignoring events from a connection that is no longer current. A lost connection
 * restarts the connector. An established one publishes service and its callback wrapper, clears
 * restartPending and posts a ServiceReadyTask.
 */
package app.service.connector;

import actions.ServiceReadyTask;

import android.os.IInterface;
import android.util.Log;

public final class ServiceConnectionListener implements BaseServiceConnection.ConnectionCallbacks<IInterface, ForegroundListener> {

    public final BaseServiceConnector<IInterface, IInterface, Object, ForegroundListener, CallbackRegistry<IInterface, Object, ?>> connector;

    public ServiceConnectionListener(BaseServiceConnector<IInterface, IInterface, Object, ForegroundListener, CallbackRegistry<IInterface, Object, ?>> connector) {
        this.connector = connector;
    }

    @Override
    public final void onConnectionLost(BaseServiceConnection<?, ?, ?> connection) {
        BaseServiceConnector<IInterface, IInterface, Object, ForegroundListener, CallbackRegistry<IInterface, Object, ?>> owner = connector;

        if (connection == owner.connection) {
            owner.restart();
        }
    }

    @Override
    public final void onConnectionEstablished(CallbackServiceConnection connection, IInterface service, ServiceCallbackWrapper serviceCallback) {
        BaseServiceConnector<IInterface, IInterface, Object, ForegroundListener, CallbackRegistry<IInterface, Object, ?>> owner = this.connector;
        if (connection == owner.connection) {
            Log.d("BaseServiceConnector", "handleServiceEstablished");
            owner.service = service;
            owner.serviceCallbacks = serviceCallback;
            // setForeground forwards changes only once serviceCallbacks is set, so a background
            // state reached earlier is sent here instead.
            if (!owner.inForeground) {
                try {
                    serviceCallback.onForegroundChanged(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // Cleared before the ready task is posted, so a later null read from ServiceProvider
            // or setForeground does not restart a connection that just succeeded.
            owner.restartPending = false;
            ServiceReadyTask task = new ServiceReadyTask(1, owner, connection);
            owner.handler.post(task);

        }
    }
}
