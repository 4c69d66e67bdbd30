// Stand-in for GMS dynamic ObjectWrapper (obfuscated, not served here): wraps a local object so
// it can be passed as an IObjectWrapper.
package K1;

import app.wrapper.ObjectHandle;

public class b_2<T> extends app.binder.RemoteObject.Stub implements ObjectHandle {
    public final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
