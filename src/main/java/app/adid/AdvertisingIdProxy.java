/*
 * Client side of a binder interface that asks a remote service for an identifier string and two
 * boolean flags. Each call obtains a parcel and writes the interface token. It then lets
 * transactAndCheck from the base class send the parcel under a fixed transaction code and rethrow
 * any exception the remote side reported. Finally it reads one value from the reply and recycles
 * the reply.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteBinderBase implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = RemoteConstants.flags;
        // The int 1 is sent as this call's only argument, after the token.
        parcel.writeInt(1);
        Parcel reply = transactAndCheck(parcel, 2);
        // Booleans come back as ints; any nonzero value reads as true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transactAndCheck(parcel, 1);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isOptedOut() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transactAndCheck(parcel, 6);
        int i = RemoteConstants.flags;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
