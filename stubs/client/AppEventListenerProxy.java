// Stand-in for Google Mobile Ads internals (not served here): IAppEventListener's proxy for a remote binder.
package client;

import android.os.IBinder;

public final class AppEventListenerProxy implements AppEventListener {
    public final IBinder remote;

    public AppEventListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
