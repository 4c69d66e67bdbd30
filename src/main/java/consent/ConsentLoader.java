/*
 * Drives one consent round for an activity. requestConsentUpdate starts an info update through the
 * s0_2 and z0_2 types, and its success and failure callbacks come back through the handler to set
 * formReady or clear loading. showConsentFormIfRequired then either reports the state at once or
 * assembles a form presenter and loads the form, and ConsentInfoCallback ends the round by setting
 * done. The four public booleans are what ConsentManager.refreshConsent reads to decide whether to
 * request, show or do nothing.
 */
package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import D1.w_2;

import Q1.B_2;
import Q1.G_2;
import Q1.V_2;
import Q1.a_2;
import Q1.l0_2;
import Q1.m0_2;
import Q1.q0_2;
import Q1.s0_2;
import Q1.v_2;
import Q1.x0_2;
import Q1.z0_2;

import android.app.Activity;
import android.os.Handler;

public final class ConsentLoader {
    public final Handler handler;
    public final ConsentListener listener;
    /**
     * Set while an info update is outstanding. It is cleared on success by DelayedTask kind 0 and
     * on failure by ActivityRecreator kind 0.
     */
    public boolean loading;
    /**
     * Set by ConsentStateUpdater once the state is reported; while it is true, refreshConsent does
     * nothing beyond reloading ads. ConsentTask kind 0 resets it.
     */
    public boolean done;
    /**
     * Set after a successful update; from then on refreshConsent calls showConsentFormIfRequired
     * instead of requesting again.
     */
    public boolean formReady;
    /**
     * True from the start of showConsentFormIfRequired until ConsentStateUpdater clears it, which
     * blocks a second show from refreshConsent.
     */
    public boolean inProgress;

    public interface ConsentListener {
        void onConsentChanged(boolean isPersonalizedAllowed);
        void onPrivacyOptionsRequired(boolean required);
    }

    public ConsentLoader(Handler handler, ConsentListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public final void requestConsentUpdate(Activity activity, kotlin.jvm.functions.Function1<? super Boolean, ?> callback) {
        final s0_2 consentInfo = a_2.a(activity).b();
        // Set before the request is dispatched so that a refresh arriving in the meantime does not
        // start a second request.
        loading = true;
        ConsentRequestParameters params = new ConsentRequestParameters();

        // called once the consent information has been updated
        LoadFormCallback loadFormCallback = new LoadFormCallback(this, activity, consentInfo);
        // called when the update fails
        ConsentUpdateListener updateListener = new ConsentUpdateListener(this);
        synchronized (consentInfo.d) {
            consentInfo.f = true;
        }
        consentInfo.h = params;
        z0_2 requester = consentInfo.b;
        x0_2 request = new x0_2(requester, activity, params, loadFormCallback, updateListener);
        // The request is handed to the executor in requester.c and completes later; both callbacks
        // post their results to handler.
        requester.c.execute(request);

        // The callback gets the current a() value right away, before the update just started can
        // finish.
        callback.invoke(consentInfo.a());
    }

    /** Reports the consent state at once, or first loads and shows the consent form. */
    public final void showConsentFormIfRequired(Activity activity, ConsentInformation consentInformation) {
        inProgress = true;
        ConsentInfoCallback callback = new ConsentInfoCallback(consentInformation, this);
        // When a() already returns true, no form is loaded and the dismiss callback runs directly
        // with no error.
        if (a_2.a(activity).b().a()) {
            callback.onConsentFormDismissed(null);
            return;
        }
        v_2 loader = a_2.a(activity).c();
        V_2.a();
        // success callback
        A.f_2 formCb = new A.f_2(activity, callback, false);
        // error callback
        w_2 errCb = new w_2(3, callback);

        V_2.a();
        Q1.w_2 form = (Q1.w_2) loader.c.get();
        // With no form in loader.c, the error callback is handed the q0_2 error and nothing is
        // shown.
        if (form == null) {
            errCb.b(new q0_2("No available form can be built.", 3).a());
            return;
        }
        Q1.g_2 builder = (Q1.g_2) loader.a.a_6();
        Q1.f_2 graph = builder.a;
        G1.b_2 contextProvider = graph.c;
        m0_2 cachedProvider = m0_2.b(new Q1.q_2(contextProvider));
        G1.b_2 formProvider = new G1.b_2(form);
        l0_2 delegate = new l0_2();
        G1.b_2 sharedContextProvider = graph.c;
        m0_2 sharedProvider = graph.d;
        G_2 presenterFactory = new G_2(sharedContextProvider, cachedProvider, graph.g, graph.h, delegate, sharedProvider);
        B_2 presenterProvider = new B_2(cachedProvider, presenterFactory);
        m0_2 formPresenter = m0_2.b(new Q1.p_2(sharedContextProvider, graph.e, cachedProvider, sharedProvider, formProvider, presenterProvider));
        // delegate.f may be set only once; a non-null value throws before the presenter is
        // assigned.
        if (delegate.f != null) {
            throw new IllegalStateException();
        }
        delegate.f = formPresenter;
        ((Q1.o_2) delegate.a_6()).b(formCb, errCb);
    }
}
