/*
 * Holds the remote binder for proxies and runs one synchronous transaction per call, returning the
 * reply parcel for the caller to read and then recycle.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderBase implements IInterface {
    public final IBinder remote;

    public RemoteBinderBase(IBinder binder) {
        remote = binder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel transactAndCheck(Parcel parcel, int transaction) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transaction, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled whether or not the call fails, so callers must not
            // touch it afterwards.
            parcel.recycle();
        }
        return reply;
    }
}
