// Stand-in for GMS common TelemetryLoggingOptions (not served here): the API name logged.
package client;

import api.Api;

public final class TelemetryOptions implements Api.ApiOptions {
    public final String apiName;

    public TelemetryOptions(String apiName) {
        this.apiName = apiName;
    }
}
