// Stand-in for GMS common internals (the client-telemetry features, not served here).
package ipc;

import feature.Feature;

public final class TelemetryFeatures {
    public static final Feature[] features = {new Feature("CLIENT_TELEMETRY")};
}
