/*
 * Declares the API handle for client telemetry, pairing a name with TelemetryClientFactory and a
 * fresh client key. It also exposes a client class constructed against that handle.
 */
package app.telemetry;

import api.Api;
import api.GoogleApi;

import android.content.Context;

public final class TelemetryClient extends GoogleApi {

    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        TelemetryClientFactory factory = new TelemetryClientFactory();
        API = new Api<>("ClientTelemetry.API", factory, clientKey);
    }

    public TelemetryClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

}
