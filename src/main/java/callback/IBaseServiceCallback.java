/*
 * A Binder interface for the onRegistered call. Proxy writes the token and the handle's binder as
 * a strong binder in transaction 1. Stub reads that binder back and turns it into a CallbackBase
 * with CallbackBase.Stub.asInterface before calling onRegistered. asInterface here prefers a local
 * object in the same way.
 */
package callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Registration acknowledgement shared by both services: after registering a client the service
 * calls onRegistered with the CallbackBase handle for that registration. Transaction 1 carries the
 * handle's binder.
 */
public interface IBaseServiceCallback extends IInterface {
    String DESCRIPTOR = "com.galratec.iservice.ibaseservice.IBaseServiceCallback";

    void onRegistered(CallbackBase registration) throws RemoteException;

    abstract class Stub extends Binder implements IBaseServiceCallback {
        public static IBaseServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBaseServiceCallback) {
                return (IBaseServiceCallback) local;
            }
            Proxy proxy = new Proxy();
            proxy.remote = binder;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor query so the caller can check which interface it reached.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // A parcel written for a different interface is rejected before the binder is read.
            data.enforceInterface(DESCRIPTOR);
            // A null binder reaches onRegistered as null, a binder from this process comes back as
            // its local object, and any other binder comes back as a CallbackBase proxy.
            onRegistered(CallbackBase.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements IBaseServiceCallback {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onRegistered(CallbackBase registration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the registration's binder, or a null binder when registration is
                    // null.
                    data.writeStrongInterface(registration);
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the receiving side wrote into its reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so a failing transact still returns
                    // them.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
