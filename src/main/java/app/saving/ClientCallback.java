/*
 * Binder interface through which a service reports progress and completion to a client. Stub is
 * the receiving side: a subclass implements the two callbacks, and onTransact unpacks incoming
 * calls into them. Stub.Proxy is the sending side: it writes the descriptor token and the
 * arguments, then transacts under code 1 for onCompleted or code 2 for onProgress. It rethrows any
 * exception the receiver wrote. Both sides must write and read the same values in the same order.
 */
package app.saving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ClientCallback extends IInterface {
    public void onCompleted();

    public void onProgress(long position, double progress);

    public static abstract class Stub extends Binder implements ClientCallback {

        public static final class Proxy implements ClientCallback {
            /**
             * Must be set before any call; the proxy has no constructor that takes it.
             */
            public IBinder remote;

            @Override
            public void onCompleted() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingServiceListener");
                        this.remote.transact(1, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable e) {
                    // A RemoteException from transact or readException is rethrown unchanged, even
                    // though the method declares no checked exceptions.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onProgress(long total, double progress) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("com.galratec.iservice.isavingservice.ISavingServiceListener");
                        // The long goes first, then the double; the stub reads them back in this
                        // order.
                        data.writeLong(total);
                        data.writeDouble(progress);
                        this.remote.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Type erasure removes the cast, so the same throwable is thrown as is and the
                // declared RuntimeException return is never produced.
                throw (T) thrown;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel parcel, Parcel remoteResponse, int flags) throws RemoteException {
            // Codes 1 through 0xFFFFFF are the platform range for user calls, and only these must
            // carry a matching interface token.
            if (code >= 1 && code <= 0xFFFFFF) {
                parcel.enforceInterface("com.galratec.iservice.isavingservice.ISavingServiceListener");
            }
            // Interface descriptor query
            if (code == 1598968902) {
                remoteResponse.writeString("com.galratec.iservice.isavingservice.ISavingServiceListener");
                return true;
            }
            if (code != 1) {
                if (code != 2) {
                    // Any code other than 1 or 2 falls through to Binder's own handling.
                    return super.onTransact(code, parcel, remoteResponse, flags);
                }

                long position = parcel.readLong();
                double progress = parcel.readDouble();
                this.onProgress(position, progress);
            } else {
                this.onCompleted();
            }
            remoteResponse.writeNoException();
            return true;
        }
    }

}
