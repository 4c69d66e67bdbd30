/*
 * Delivers the outcome of a service's onRegistered reply on the main handler. The result counts
 * only if callToken still equals the connection's binding. Replies arriving after a disconnect or
 * a newer binding are therefore dropped.
 */
package app.service.connector;

import callback.CallbackBase;
import kotlin.jvm.internal.Intrinsics;

import android.os.IInterface;

public final class ServiceCallbackTask implements Runnable {

    public final CallbackServiceConnection owner;
    public final Object callToken;
    public final CallbackBase callback;
    public final IInterface service;

    public ServiceCallbackTask(CallbackServiceConnection owner, Object callToken,
                               CallbackBase callback, IInterface service) {
        this.owner = owner;
        this.callToken = callToken;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        CallbackServiceConnection connection = this.owner;
        Intrinsics.checkNotNullParameter(connection, "this$0");
        Object callToken_ = this.callToken;
        Intrinsics.checkNotNullParameter(callToken_, "$callToken");
        IInterface service_ = this.service;
        Intrinsics.checkNotNullParameter(service_, "$service");
        // only the latest binding may report its result
        if (connection.binding == callToken_) {
            CallbackBase callback_ = this.callback;
            // A null callback is reported as a lost connection, which ServiceConnectionListener
            // turns into a restart when the connection is current. A non-null callback is wrapped
            // and reported as established.
            if (callback_ == null) {
                connection.callbacks.onConnectionLost(connection);
            } else {
                connection.callbacks.onConnectionEstablished(connection, service_, new ServiceCallbackWrapper(callback_));
            }
        }
    }

}
