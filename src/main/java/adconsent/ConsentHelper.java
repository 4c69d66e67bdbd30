package adconsent;

import android.content.Context;
import android.os.Handler;

import ads.AdsController;

import consent.ConsentPrefs;

/**
 * Applies the consent outcome to ads: while ads may be requested and ads are active, one
 * AdsController exists (controller and adsController name it); revoking consent drops it.
 */
public final class ConsentHelper {
    public Context context;
    public Handler handler;
    public ConsentPrefs prefs;
    public Object controller;
    public Object adsController;

    /** The consent round's result. */
    public void setConsent(boolean allowed) {
        if (!allowed) {
            controller = adsController = null;
            return;
        }
        update(true);
    }

    /** The current may-request-ads value; starts the ads controller once it is true. */
    public void update(boolean canRequestAds) {
        if (canRequestAds && controller == null && prefs.preferences.getBoolean("KEY_ACTIVE", true)) {
            controller = adsController = new AdsController(context, handler);
        }
    }
}
