// Stand-in for GMS dynamic ObjectWrapper (not served here): wraps a local object so
// it can be passed as an IObjectWrapper.
package com.google.android.gms.dynamic;

import app.wrapper.ObjectHandle;

public class ObjectWrapper<T> extends app.binder.RemoteObject.Stub implements ObjectHandle {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
