/*
 * Configures the generic client base class for the telemetry service. It supplies the service
 * descriptor and start action, a fixed minimum version, the feature list and an extra request
 * bundle. It also turns the bound binder into a TelemetryBinderProxy. The options are kept so the
 * request bundle can carry the API name.
 */
package app.telemetry;

import client.ClientSettings;
import client.GmsClient;
import client.TelemetryOptions;
import app.service.connector.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import feature.Feature;
import ipc.TelemetryFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends GmsClient {

    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 270, settings, callbacks, failedListener);

        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        TelemetryBinderProxy proxy;
        // A null binder yields a null proxy rather than an error.
        if (binder == null) {
            proxy = null;
        } else {
            String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
            // An in-process object already registered under the descriptor is reused when it is a
            // TelemetryBinderProxy; otherwise the binder is wrapped in a new proxy.
            IInterface local = binder.queryLocalInterface(descriptor);
            if (local instanceof TelemetryBinderProxy) {
                proxy = (TelemetryBinderProxy) local;
            } else {
                proxy = new TelemetryBinderProxy(binder, descriptor);
            }
        }

        return proxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.features;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions telemetryOptions = this.options;
        Bundle bundle = new Bundle();
        String apiName = telemetryOptions.apiName;
        // The api entry is added only when a name is set, so a client without a name sends an
        // empty bundle.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }

        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

}
