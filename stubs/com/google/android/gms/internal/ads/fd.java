// Stand-in for Google Mobile Ads internals (not served here): a native image (shrunk name); f() wraps its drawable (none in the stand-in).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class fd {
    public <T> T f() throws RemoteException {
        return null;
    }
}
