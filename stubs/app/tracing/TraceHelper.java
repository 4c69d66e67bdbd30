// Stand-in for AndroidX tracing Trace under a renamed name (not served here): whether system
// tracing is on.
package app.tracing;

import android.os.Trace;

public final class TraceHelper {
    private TraceHelper() {
    }

    /**
     * Calls the API 29 method directly, unlike AndroidX, which falls back to reflection on older
     * releases.
     */
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
