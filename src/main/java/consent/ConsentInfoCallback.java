package consent;

import Q1.s0_2;

import android.util.Log;

/** Logs a form error, then posts the consent state to the loader's handler. */
public final class ConsentInfoCallback implements E2.a_2.a_3 {
    public final E2.b_2 consentInformation;
    public final ConsentLoader loader;

    public ConsentInfoCallback(E2.b_2 consentInformation, ConsentLoader loader) {
        this.consentInformation = consentInformation;
        this.loader = loader;
    }

    /**
     * Runs after the form is dismissed, or directly with null when no form is needed; an error is
     * logged but still reports state.
     */
    @Override
    public final void a(E2.e_2 formError) {
        E2.b_2 consentInformation = this.consentInformation;
        ConsentLoader self = this.loader;

        if (formError != null) {
            Log.w("UmpConsent", formError.a + ": " + formError.b);
        }
        // Status code 3 is read as privacy options being required.
        boolean privacyOptionsRequired = ((s0_2) consentInformation).b() == 3;
        boolean allowed = ((s0_2) consentInformation).a();
        // The results are applied on the handler thread, where the loader's flags are kept.
        self.handler.post(new ConsentStateUpdater(self, privacyOptionsRequired, allowed));
    }
}
