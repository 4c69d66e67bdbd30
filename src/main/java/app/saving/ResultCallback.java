/*
 * Binder interface for per-item updates from a service: code 1 carries the full state of one item,
 * and code 2 reports that the item at an index was removed. Stub.Proxy marshals the arguments
 * after the descriptor token and rethrows any exception in the reply. Stub.onTransact checks the
 * token, unmarshals in the same order and calls the subclass's methods. ServiceStubBase wraps an
 * incoming binder in Proxy when requestItem arrives with a binder that has no local match.
 */
package app.saving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    public void onItemChanged(int index, long position, int state, String pageUrl, int total, boolean isProcessed, String errorLog) throws RemoteException;
    public void onItemRemoved(int i) throws RemoteException;

    public static abstract class Stub extends Binder implements ResultCallback {
        public static final class Proxy implements ResultCallback {
            /**
             * Set by ServiceStubBase before use; there is no constructor taking the binder.
             */
            public IBinder remote;

            @Override
            public void onItemChanged(int index, long position, int state, String pageUrl, int total, boolean isProcessed, String errorLog) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingServiceItemCallback");
                    // Field order here is the wire format: int, long, int, string, int, int,
                    // string. onTransact reads the same sequence, so reordering only one side
                    // misaligns every later field.
                    data.writeInt(index);
                    data.writeLong(position);
                    data.writeInt(state);
                    // writeString accepts null and readString returns null for it, so pageUrl and
                    // errorLog may be null.
                    data.writeString(pageUrl);
                    data.writeInt(total);
                    // The boolean travels as an int; the reader treats any nonzero value as true,
                    // so 1 reads back as true and 0 as false.
                    data.writeInt(isProcessed ? 1 : 0);
                    data.writeString(errorLog);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onItemRemoved(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingServiceItemCallback");
                    data.writeInt(index);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel remoteResponse, int flags) throws RemoteException {
            if (code >= 1 && code <= 0xFFFFFF) {
                parcel.enforceInterface("com.galratec.iservice.isavingservice.ISavingServiceItemCallback");
            }
            // Interface descriptor query
            if (code == 1598968902) {
                remoteResponse.writeString("com.galratec.iservice.isavingservice.ISavingServiceItemCallback");
                return true;
            }
            // Code 2 needs only the index; any code other than 1 or 2 goes to Binder's handling.
            if (code != 1) {
                if (code != 2) {
                    return super.onTransact(code, parcel, remoteResponse, flags);
                }
                int index = parcel.readInt();
                this.onItemRemoved(index);
            } else {
                int index = parcel.readInt();
                long position = parcel.readLong();
                int state = parcel.readInt();
                String pageUrl = parcel.readString();
                int total = parcel.readInt();
                boolean isProcessed = parcel.readInt() != 0;
                String errorLog = parcel.readString();
                this.onItemChanged(index, position, state, pageUrl, total, isProcessed, errorLog);
            }
            // Both handled calls share this empty success reply.
            remoteResponse.writeNoException();
            return true;
        }
    }

}
