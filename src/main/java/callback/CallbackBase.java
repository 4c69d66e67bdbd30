/*
 * A Binder interface with a single call. Stub is the receiving side: it checks the interface token
 * and turns the int in transaction 1 into a boolean for notifyForeground. Proxy is the sending
 * side: it writes the token and the flag as 1 or 0, then waits for the reply. asInterface returns
 * the local object when the binder lives in this process, and otherwise wraps the remote binder in
 * a Proxy.
 */
package callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Handle a service gives a client once it has registered: the client reports through it whether
 * it is in the foreground. Transaction 1 carries the flag as an int.
 */
public interface CallbackBase extends IInterface {
    String DESCRIPTOR = "com.galratec.iservice.ibaseservice.IBaseServiceCallbackBase";

    void notifyForeground(boolean foreground) throws RemoteException;

    abstract class Stub extends Binder implements CallbackBase {
        public Stub() {
            // Attaching the interface lets queryLocalInterface return this stub, so callers in the
            // same process skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static CallbackBase asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof CallbackBase) {
                return (CallbackBase) local;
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
            // INTERFACE_TRANSACTION is answered with the descriptor so the other side can check
            // which interface it has reached.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // A parcel written for a different interface is rejected before anything is read from
            // it.
            data.enforceInterface(DESCRIPTOR);
            // Any non-zero int counts as true.
            notifyForeground(data.readInt() != 0);
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements CallbackBase {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifyForeground(boolean foreground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(foreground ? 1 : 0);
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the remote side wrote into its reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
