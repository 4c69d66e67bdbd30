/*
 * Declares the CLIENT_TELEMETRY feature descriptor and a one-element array holding it.
 */
package app.ads.ipc;

import gmscommon.FeatureDescriptor;

public final class TelemetryScopes {
    public static final FeatureDescriptor telemetryScope = new FeatureDescriptor("CLIENT_TELEMETRY");
    public static final FeatureDescriptor[] scopes = {telemetryScope};
}
