/*
 * Defines the Binder contract for a reply that carries one collection count. A caller gets an
 * object from Stub.asInterface and calls onMetadataCount on it. A Proxy packs type and then count
 * into a Parcel and sends transaction 1. On the receiving side, Stub.onTransact checks the
 * interface token, reads the two ints in the same order and calls the subclass's onMetadataCount.
 * When both sides are in one process, asInterface returns the Stub itself, so the call is a plain
 * method call with no parceling.
 */
package app.audio.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reply to IAudioService.queryMetadataCount: the number of collections of one type. Transaction 1
 * carries (type, count).
 */
public interface IAudioServiceCollectionMetadataCountCallback extends IInterface {
    /**
     * Proxy writes this string as the interface token and onTransact checks it with
     * enforceInterface, so both sides must use the same string or the call is rejected with an
     * exception.
     */
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IAudioServiceCollectionMetadataCountCallback";

    void onMetadataCount(int type, int count) throws RemoteException;

    abstract class Stub extends Binder implements IAudioServiceCollectionMetadataCountCallback {
        /**
         * A null binder gives null. A binder from this process gives back its own Stub. Any other
         * binder is wrapped in a new Proxy.
         */
        public static IAudioServiceCollectionMetadataCountCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAudioServiceCollectionMetadataCountCallback) {
                return (IAudioServiceCollectionMetadataCountCallback) local;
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
            // A request for the interface descriptor is answered before any token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any code other than 1 is left to Binder's own handling.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates the two readInt calls left to right, so they yield type and then
            // count, the order Proxy wrote them. Swapping the fields on one side only would swap
            // the values.
            onMetadataCount(data.readInt(), data.readInt());
            // Proxy's reply.readException reads this header and then returns normally.
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements IAudioServiceCollectionMetadataCountCallback {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMetadataCount(int type, int count) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeInt(count);
                    // Flags 0 makes the call synchronous: transact waits until the other side's
                    // onTransact has filled reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the receiving side wrote into reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
