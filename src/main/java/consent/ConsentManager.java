/*
 * Ties the consent flow to ad loading. The constructor builds a ConsentHelper and a ConsentLoader
 * that share one handler and preference file, and restores the active and privacy-options flags
 * from that file. refreshConsent first reloads ads through any attached AdsController and then
 * advances the loader one step. postAction queues work that needs the controller onto the handler.
 * The loader's listener writes results into the helper and into preferences, so the
 * privacy-options flag carries over to a new instance.
 */
package consent;

import adconsent.ConsentHelper;
import ads.AdLoader;
import ads.AdsController;
import ads.LifecycleCallbackRegistry;

import Q1.a_2;
import Q1.s0_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentManager {
    public final Context appContext;
    public final Handler handler;
    public final ConsentPrefs prefs;
    public final ConsentHelper consentHelper;
    public final ConsentLoader consentLoader;
    public final LifecycleCallbackRegistry callbacks;
    /**
     * Mirrors KEY_ACTIVE, which defaults to true; ConsentTask kind 0 updates both together.
     */
    public final AtomicBoolean active;
    /**
     * Mirrors KEY_PRIVACY_OPTIONS_REQUIRED, which defaults to false; the loader's listener updates
     * both together.
     */
    public final AtomicBoolean privacyOptionsRequired;
    /**
     * Weak so that the manager does not hold the activity; readers treat a null or cleared
     * reference as no activity.
     */
    public WeakReference<Activity> activityRef;

    public ConsentManager(Handler handler, Context context, ConsentPrefs prefs) {
        this.handler = handler;
        this.prefs = prefs;
        this.appContext = context.getApplicationContext();

        ConsentHelper helper = new ConsentHelper();
        helper.context = appContext;
        helper.handler = handler;
        helper.prefs = prefs;
        this.consentHelper = helper;

        this.consentLoader = new ConsentLoader(handler, new ConsentLoader.ConsentListener() {
            @Override public final void onConsentChanged(boolean consented) {
                consentHelper.setConsent(consented);
            }
            @Override public final void onPrivacyOptionsRequired(boolean required) {
                privacyOptionsRequired.set(required);
                prefs.preferences.edit().putBoolean("KEY_PRIVACY_OPTIONS_REQUIRED", required).apply();
            }
        });

        this.callbacks = new LifecycleCallbackRegistry();
        SharedPreferences p = prefs.preferences;
        this.privacyOptionsRequired = new AtomicBoolean(p.getBoolean("KEY_PRIVACY_OPTIONS_REQUIRED", false));
        this.active = new AtomicBoolean(p.getBoolean("KEY_ACTIVE", true));
    }

    public final void refreshConsent(Activity activity) {
        AdsController controller = (AdsController) consentHelper.controller;
        if (controller != null) {
            // Ads are reloaded on every call, before the KEY_ACTIVE and activity checks, so this
            // happens even when consent handling is off.
            controller.throttle.reset();
            for (AdLoader loader : controller.loaders) loader.loadAd();
        }
        // Reads the stored flag rather than the active field; ConsentTask writes both, so they
        // agree after it runs.
        if (!prefs.preferences.getBoolean("KEY_ACTIVE", true)) return;
        if (activity == null) return;
        ConsentLoader cl = consentLoader;
        // Steps by loader state: done stops here; a ready form is shown unless a show is in
        // progress; otherwise an update is requested unless one is loading. For example, formReady
        // false with loading true does nothing.
        if (cl.done) return;
        if (cl.formReady) {
            if (cl.inProgress) return;
            s0_2 consentInfo = a_2.a(activity).b();
            cl.showConsentFormIfRequired(activity, consentInfo);
        } else if (!cl.loading) {
            // The passed callback discards the immediate a() result.
            cl.requestConsentUpdate(activity, EmptyBooleanCallback.INSTANCE);
        }
    }

    public final void postAction(kotlin.jvm.functions.Function1<? super AdsController, ?> action) {
        PendingAction runnable = new PendingAction(this, action);
        handler.post(runnable);
    }
}
