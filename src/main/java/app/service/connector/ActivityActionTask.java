/*
 * Runs one of two deferred actions, chosen by kind, on whatever thread executes it. Kind 0 runs a
 * connector task only while its connection is still the connector's current one. Any other kind
 * hands an Activity to a consent callback. The Object fields are cast according to kind, so each
 * kind must be created with matching types or run fails with a ClassCastException.
 */
package app.service.connector;

import consent.ConsentManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.Reference;

public final class ActivityActionTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object action;

    public ActivityActionTask(Object target_, Object owner_, Object action_, int kind_) {
        this.kind = kind_;
        this.target = target_;
        this.owner = owner_;
        this.action = action_;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                BaseServiceConnector connector = (BaseServiceConnector) this.target;
                Intrinsics.checkNotNullParameter(connector, "this$0");
                Runnable runnable_ = (Runnable) this.action;
                Intrinsics.checkNotNullParameter(runnable_, "$runnable");
                BaseServiceConnection current = connector.connection;
                // This is a reference comparison. A task posted for a connection that has since
                // been replaced by connect or cleared by unbind is dropped silently.
                if ((BaseServiceConnection) this.owner == current) {
                    runnable_.run();
                }
                return;
            }
            default: {
                ConsentManager manager = (ConsentManager) this.owner;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Function1 callback = (Function1) this.action;
                Intrinsics.checkNotNullParameter(callback, "$action");
                Activity activity = (Activity) this.target;
                // A null target falls back to the manager's weak reference, which may be unset or
                // already cleared, and that case ends in the error log instead of the callback.
                if (activity == null) {
                    Reference ref = manager.activityRef;
                    activity = ref != null ? (Activity) ref.get() : null;
                }
                if (activity == null) {
                    Log.e("AdConsentHelper", "No activity for action");
                } else {
                    callback.invoke(activity);
                }
                return;
            }
        }
    }

}
