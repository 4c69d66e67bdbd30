/*
 * Writes the error code and message under the "UmpConsent" tag when an error is passed, and does
 * nothing on a null error.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import android.util.Log;

/** Dismiss listener that only logs a form error. */
public final class LoggingConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("UmpConsent", formError.getErrorCode() + ": " + formError.getMessage());
        }
    }
}
