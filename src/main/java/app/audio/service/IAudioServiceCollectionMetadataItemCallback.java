/*
 * Defines the Binder contract for the two possible answers to one item lookup. Transaction 1
 * carries type and position. Transaction 2 carries the same pair plus itemType, id and name. Proxy
 * writes the fields in a fixed order and sends them with the matching code. Stub.onTransact checks
 * the token once for either code, reads the fields back in that order and calls the matching
 * abstract method. In one process, asInterface returns the local Stub, so no parceling takes
 * place.
 */
package app.audio.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reply to IAudioService.queryMetadataItem. Transaction 1 (type, position) says there is no item
 * at that position; transaction 2 (type, position, itemType, id, name) carries the collection found.
 */
public interface IAudioServiceCollectionMetadataItemCallback extends IInterface {
    /**
     * Both Proxy methods write this as the token, and onTransact checks it for both codes, so a
     * caller with a different string fails on either transaction.
     */
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IAudioServiceCollectionMetadataItemCallback";

    void onMetadataItemChanged(int type, int position) throws RemoteException;

    void onMetadataItem(int type, int position, int itemType, long id, String name) throws RemoteException;

    abstract class Stub extends Binder implements IAudioServiceCollectionMetadataItemCallback {
        /**
         * Null in gives null out. A Stub from this process is returned as it is. Anything else is
         * wrapped in a Proxy that keeps the binder in remote.
         */
        public static IAudioServiceCollectionMetadataItemCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAudioServiceCollectionMetadataItemCallback) {
                return (IAudioServiceCollectionMetadataItemCallback) local;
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
            // Codes 1 and 2 share the token check and the reply. Every other code goes to Binder.
            if (code != 1 && code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == 1) {
                // Two ints, read in the order type, then position.
                onMetadataItemChanged(data.readInt(), data.readInt());
            } else {
                // The wire order is int, int, int, long, String. The long takes eight bytes, so
                // reading a different type at any point shifts every field after it. A null name
                // is written by writeString and read back by readString as null.
                onMetadataItem(data.readInt(), data.readInt(), data.readInt(), data.readLong(), data.readString());
            }
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements IAudioServiceCollectionMetadataItemCallback {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMetadataItemChanged(int type, int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeInt(position);
                    // Code 1 must match the branch in onTransact that calls onMetadataItemChanged.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMetadataItem(int type, int position, int itemType, long id, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeInt(position);
                    data.writeInt(itemType);
                    data.writeLong(id);
                    data.writeString(name);
                    // Code 2 routes to onMetadataItem. Sending it with fewer fields than
                    // onTransact reads would leave the later reads without data.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
