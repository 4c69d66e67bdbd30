package consent;

import Q1.s0_2;

import android.app.Activity;

/**
 * Called when the consent information update succeeds; hands off to the handler for the form step.
 */
public final class LoadFormCallback implements E2.b_2.b_3 {
    public final ConsentLoader loader;
    public final Activity activity;
    public final E2.b_2 consentInformation;

    public LoadFormCallback(ConsentLoader loader, Activity activity, s0_2 consentInformation) {
        this.loader = loader;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void a() {
        ConsentLoader self = this.loader;
        Activity activity = this.activity;
        E2.b_2 info = this.consentInformation;
        // DelayedTask kind 0 marks the form ready, clears loading and then shows the form if it is
        // required.
        self.handler.post(new DelayedTask(self, activity, info, 0));
    }
}
