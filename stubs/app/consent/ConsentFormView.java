// Stand-in for the UMP consent library internals (the consent form, not served here). Consent is
// not rebuilt: the stand-in has no form page, so a load request gets no answer.
package app.consent;

import consent.ConsentFormRequester;
import consent.ConsentFormState;

public final class ConsentFormView implements ConsentFormRequester {
    public boolean preloaded;

    @Override
    public void request(Object callback, ConsentFormState state) {
    }
}
