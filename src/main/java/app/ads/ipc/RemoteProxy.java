/*
 * IInterface proxy holding a remote IBinder and its interface descriptor; asBinder returns that
 * remote binder unchanged.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
