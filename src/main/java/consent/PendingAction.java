/*
 * Deferred ad action posted by ConsentManager.postAction. When the helper already holds an
 * AdsController, the action runs on it at once. Otherwise, with consent handling active and a live
 * remembered activity, a built-in ad is shown there and the action is not run.
 */
package consent;

import ads.AdHelper;
import ads.AdsController;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class PendingAction implements Runnable {
    public final boolean dismissActivity = true;
    public final ConsentManager manager;
    public final kotlin.jvm.functions.Function1<? super AdsController, ?> action;

    public PendingAction(ConsentManager manager, kotlin.jvm.functions.Function1<? super AdsController, ?> action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public final void run() {
        ConsentManager self = this.manager;
        kotlin.jvm.functions.Function1 action = this.action;
        AdsController controller = (AdsController) self.consentHelper.controller;
        if (controller != null) {
            action.invoke(controller);
            return;
        }
        // Nothing happens when the manager is inactive or when the activity reference is null or
        // cleared.
        if (self.active.get()) {
            WeakReference<Activity> ref = self.activityRef;
            Activity activity = ref != null ? ref.get() : null;
            if (dismissActivity && activity != null) {
                AdHelper.showBuiltinAd(activity);
            }
        }
    }
}
