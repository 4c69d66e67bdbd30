/*
 * Defines the Binder contract for a reply that gives the number of tracks in one collection, named
 * by type and a long id. Proxy.onTrackCount writes type, id and count and sends transaction 1.
 * Stub.onTransact checks the token, reads the same three values back and calls the subclass's
 * onTrackCount. asInterface picks the local Stub when the binder is in this process and a Proxy
 * otherwise.
 */
package app.audio.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reply to IAudioService.queryTrackCount: the number of tracks in collection (type, id).
 * Transaction 1 carries (type, id, count).
 */
public interface IAudioServiceCollectionTrackCountCallback extends IInterface {
    /**
     * This string must be the same on the sending and receiving sides, or enforceInterface rejects
     * the call.
     */
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IAudioServiceCollectionTrackCountCallback";

    void onTrackCount(int type, long id, int count) throws RemoteException;

    abstract class Stub extends Binder implements IAudioServiceCollectionTrackCountCallback {
        /**
         * A null binder gives null, a local one gives its own Stub, and any other is wrapped in a
         * new Proxy.
         */
        public static IAudioServiceCollectionTrackCountCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAudioServiceCollectionTrackCountCallback) {
                return (IAudioServiceCollectionTrackCountCallback) local;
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
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Only code 1 is handled here. Other codes fall back to Binder.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The long id sits between two ints, so the reads must be readInt, readLong, readInt,
            // matching the Proxy's writes. Reading an int where the long is would give a wrong id
            // and a wrong count.
            onTrackCount(data.readInt(), data.readLong(), data.readInt());
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements IAudioServiceCollectionTrackCountCallback {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onTrackCount(int type, long id, int count) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeLong(id);
                    data.writeInt(count);
                    // Synchronous: the call returns once the receiver has written its reply or its
                    // exception.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
