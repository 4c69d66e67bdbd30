/*
 * Binder proxy for the telemetry service, holding the binder and the interface descriptor through
 * RemoteProxy.
 */
package app.telemetry;

import app.ads.ipc.RemoteProxy;

import android.os.IBinder;

public final class TelemetryBinderProxy extends RemoteProxy {

    public TelemetryBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
