/*
 * Runs one of two deferred jobs, chosen by kind. Kind 0 is posted after a successful consent info
 * update: it marks the form ready, clears loading and moves straight on to showing the form if
 * required. Any other kind builds a RegisterCallbackRunnable from the binder and the two
 * callbacks, wraps it in a ClearLambda and hands it to the binder's executor through withDatabase.
 */
package consent;

import com.google.android.ump.ConsentInformation;

import android.app.Activity;

import app.saving.ClientCallback;
import callback.IBaseServiceCallback;
import app.savedfiles.ClearLambda;
import app.service.RegisterCallbackRunnable;
import app.service.SavingServiceBinder;

/** Two deferred tasks sharing one class, selected by {@code kind}. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object owner;        // ConsentLoader or SavingServiceBinder
    public final Object target;       // activity / ccb
    public final Object extra;        // consentInformation / cOnRegisteredCb

    public DelayedTask(Object owner, Object target, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ConsentLoader loader = (ConsentLoader) owner;
                Activity activity = (Activity) target;
                ConsentInformation consentInformation = (ConsentInformation) extra;
                // Both flags change before the show call, so a later refresh takes the formReady
                // branch and is held back by inProgress instead of requesting again.
                loader.formReady = true;
                loader.loading = false;
                loader.showConsentFormIfRequired(activity, consentInformation);
                break;
            }
            default: {
                SavingServiceBinder parent = (SavingServiceBinder) owner;
                ClientCallback ccb = (ClientCallback) target;
                IBaseServiceCallback cb = (IBaseServiceCallback) extra;
                RegisterCallbackRunnable r = new RegisterCallbackRunnable(parent, ccb, cb);
                parent.executor.withDatabase(new ClearLambda(parent.executor, r));
                break;
            }
        }
    }
}
