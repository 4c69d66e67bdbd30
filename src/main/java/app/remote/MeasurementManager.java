// Stand-in for the GMS measurement SDK (not served here); it lives beside the app's code because
// its result holder is the app's TelemetryResultHolder. Measurement is not rebuilt: there is no
// measurement service, so service stays null and no call is sent.
package app.remote;

import android.content.Context;
import android.os.Bundle;

import app.telemetry.TelemetryResultHolder;

public final class MeasurementManager {
    /**
     * Volatile, so a manager stored here by one thread is seen by other threads without locking.
     */
    public static volatile MeasurementManager instance;

    public final Context context;
    public final String appId;
    public final Bundle settings;
    public final TelemetryResultHolder resultHolder;
    /**
     * The constructor leaves this null.
     */
    public IAudioServiceListener service;

    public MeasurementManager(Context context, String appId, Bundle settings) {
        // Keeps the application context instead of the caller's, so the manager does not hold on
        // to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.settings = settings;
        // The holder receives this manager, so it is created last, after the other fields are set.
        this.resultHolder = new TelemetryResultHolder(this);
    }
}
