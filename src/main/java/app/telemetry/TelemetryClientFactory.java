/*
 * Builds the TelemetryServiceClient for the API declared in TelemetryClient, passing the context,
 * looper, settings and both listeners through unchanged.
 */
package app.telemetry;

import api.Api;
import client.ClientSettings;
import client.TelemetryOptions;
import app.service.connector.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import android.content.Context;
import android.os.Looper;

public final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions apiOptions, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // The generic options must be TelemetryOptions; any other type fails here with a
        // ClassCastException.
        TelemetryOptions options = (TelemetryOptions) apiOptions;
        return new TelemetryServiceClient(context, looper, settings, options, callbacks, failedListener);
    }

}
