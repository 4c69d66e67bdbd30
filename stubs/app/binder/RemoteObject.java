// Stand-in for GMS dynamic IObjectWrapper (not served here), under the name this code uses: an
// object handed across a binder. Stub.asInterface wraps a received binder.
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObject extends IInterface {
    abstract class Stub extends Binder implements RemoteObject {
        @Override
        public IBinder asBinder() {
            return this;
        }

        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof RemoteObject) return (RemoteObject) local;
            return () -> binder;
        }
    }
}
