/*
 * Success listener for the consent info update. It keeps the loader, activity and consent
 * information and posts DelayedTask kind 0 with them to the loader's handler, so marking the form
 * ready and showing it run on that handler.
 */
package consent;

import com.google.android.ump.ConsentInformation;

import Q1.s0_2;

import android.app.Activity;

public final class LoadFormCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentLoader loader;
    public final Activity activity;
    public final ConsentInformation consentInformation;

    public LoadFormCallback(ConsentLoader loader, Activity activity, s0_2 consentInformation) {
        this.loader = loader;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentLoader self = this.loader;
        Activity activity = this.activity;
        ConsentInformation info = this.consentInformation;
        self.handler.post(new DelayedTask(self, activity, info, 0));
    }
}
