// Stand-in for Google Mobile Ads internals (not served here): the proxy to a remote measurement manager (shrunk name); the stand-in's calls go nowhere.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class an implements cn {
    public final IBinder remote;
    public final String descriptor;

    public an(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void b6(Object context, mg listener) {
    }
}
