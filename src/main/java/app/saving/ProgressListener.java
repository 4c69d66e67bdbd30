/*
 * Binder interface with a single call that reports a new item count. Stub.Proxy sends the count
 * under transaction code 1 after the descriptor token. Stub.onTransact checks the token, reads the
 * int and passes it to the subclass's onItemsCountChanged, then writes an empty success reply.
 */
package app.saving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProgressListener extends IInterface {
    public void onItemsCountChanged(int total) throws RemoteException;

    public static abstract class Stub extends Binder implements ProgressListener {
        public static final class Proxy implements ProgressListener {
            /**
             * Assigned by ServiceStubBase when it wraps an incoming binder; calls fail with
             * NullPointerException while it is unset.
             */
            public IBinder remote;

            @Override
            public void onItemsCountChanged(int total) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingServiceItemsCountCallback");
                    data.writeInt(total);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when the transaction throws.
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
                // The token is checked only for user call codes, so a mismatched token throws
                // SecurityException before dispatch.
                parcel.enforceInterface("com.galratec.iservice.isavingservice.ISavingServiceItemsCountCallback");
            }
            // Interface descriptor query
            if (code == 1598968902) {
                remoteResponse.writeString("com.galratec.iservice.isavingservice.ISavingServiceItemsCountCallback");
                return true;
            }
            if (code != 1) {
                // Codes other than 1 go to Binder's own handling.
                return super.onTransact(code, parcel, remoteResponse, flags);
            }
            int total = parcel.readInt();
            this.onItemsCountChanged(total);
            remoteResponse.writeNoException();
            return true;
        }
    }

}
