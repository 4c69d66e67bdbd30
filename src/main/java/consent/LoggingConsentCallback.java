package consent;

import android.util.Log;

/** Dismiss listener that only logs a form error. */
public final class LoggingConsentCallback implements E2.a_2.a_3 {
    /**
     * A null error means no failure and nothing is logged.
     */
    @Override
    public final void a(E2.e_2 formError) {
        if (formError != null) {
            Log.w("UmpConsent", formError.a + ": " + formError.b);
        }
    }
}
