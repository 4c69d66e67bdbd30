// Stand-in for the Google Mobile Ads measurement manager (not served here), kept beside the app's
// remote-call classes because it holds the app's TelemetryResultHolder: the process's one manager,
// with where its results go.
package app.remote;

import android.content.Context;
import android.os.Bundle;

import app.telemetry.TelemetryResultHolder;

public final class MeasurementManager {
    public static volatile MeasurementManager instance;

    public final TelemetryResultHolder resultHolder;

    public MeasurementManager(Context context, String appId, Bundle settings) {
        this.resultHolder = new TelemetryResultHolder(settings);
    }
}
