/*
 * Bridges the consent form's dismiss event to the loader. It logs any form error, reads two values
 * from the consent information as s0_2, and posts a ConsentStateUpdater with them to the loader's
 * handler. As a result, the loader's flags and listener are updated on that handler's thread.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import Q1.s0_2;

import android.util.Log;

/** Logs a form error, then posts the consent state to the loader's handler. */
public final class ConsentInfoCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final ConsentLoader loader;

    public ConsentInfoCallback(ConsentInformation consentInformation, ConsentLoader loader) {
        this.consentInformation = consentInformation;
        this.loader = loader;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentInformation consentInformation = this.consentInformation;
        ConsentLoader self = this.loader;

        if (formError != null) {
            Log.w("UmpConsent", formError.getErrorCode() + ": " + formError.getMessage());
        }
        // The privacy-options flag is true only when b() returns exactly 3; any other value
        // reports it as not required.
        boolean privacyOptionsRequired = ((s0_2) consentInformation).b() == 3;
        boolean allowed = ((s0_2) consentInformation).a();
        self.handler.post(new ConsentStateUpdater(self, privacyOptionsRequired, allowed));
    }
}
