// Stand-in for Google Mobile Ads internals (not served here): the remote measurement manager (shrunk name); b6() initialises it.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface cn extends IInterface {
    void b6(Object context, mg listener) throws RemoteException;
}
