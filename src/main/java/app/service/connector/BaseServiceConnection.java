/*
 * Turns the platform ServiceConnection callbacks into a one-shot binding. The first
 * onServiceConnected converts the binder and creates a fresh token object. It then passes the
 * service, the listener interface held in serviceRef and the token to the subclass's onBound. The
 * token lets later asynchronous replies tell whether they belong to the current binding.
 * Disconnects and onBound failures are both reported to the callbacks as a lost connection, so
 * serviceRef must be filled before the platform connects.
 */
package app.service.connector;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseServiceConnection<T extends IInterface, L extends IInterface, A> implements ServiceConnection {
    public final ConnectionCallbacks<T, A> callbacks;
    public Object binding;
    public final AtomicReference<L> serviceRef;
    /**
     * Set on the first connect and never reset in this class, so a second onServiceConnected on
     * the same object is only logged. Recovery goes through a new connection object instead.
     */
    public boolean bound;

    public BaseServiceConnection(ServiceConnectionListener listener) {
        this.callbacks = (ConnectionCallbacks<T, A>) (ConnectionCallbacks) listener;
        this.serviceRef = new AtomicReference<>(null);
    }

    public abstract T toInterface(IBinder binder);

    public abstract void onBound(T service, L listener, Object callToken) throws RemoteException;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder boundService) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(boundService, "boundService");
        Log.d("BaseServiceConnection", "onServiceConnected");
        if (this.bound) {
            Log.d("BaseServiceConnection", "onServiceConnected: was previously connected");
        } else {
            this.bound = true;
            // Gives each binding a new identity. onServiceDisconnected clears it, so any reply
            // still carrying the old token no longer matches.
            Object binding = new Object();
            this.binding = binding;
            T service = this.toInterface(boundService);

            try {
                Object ref = serviceRef.get();
                // Throws if serviceRef was never set. That error is caught below like any onBound
                // failure and reported as a lost connection.
                Intrinsics.checkNotNull(ref);
                onBound(service, (L) (IInterface) ref, binding);
            } catch (Throwable e) {
                e.printStackTrace();
                this.callbacks.onConnectionLost(this);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Log.d("BaseServiceConnection", "onServiceDisconnected");
        this.binding = null;
        this.callbacks.onConnectionLost(this);
    }

    public interface ConnectionCallbacks<T extends IInterface, A> {
        void onConnectionLost(BaseServiceConnection<?, ?, ?> connection);

        void onConnectionEstablished(CallbackServiceConnection connection, IInterface service, ServiceCallbackWrapper callback);
    }
}
