/*
 * Builds a consent form task for the environment's activity and posts it to the consent manager's
 * handler, so the work runs from that handler's queue rather than inside the caller.
 */
package app.main;

import app.functional.Function0;
import app.service.connector.ActivityActionTask;
import kotlin.Unit;
import consent.ConsentFormCallback;
import consent.ConsentManager;
import kotlin.jvm.internal.Lambda;

/**
 * Posts an [ActivityActionTask] built with a [ConsentFormCallback] to the
 * handler of the consent manager.
 */
public final class FetchAction extends Lambda<Unit> implements Function0<Unit> {
    public final UiEnv env;

    public FetchAction(UiEnv env) {
        super(0);
        this.env = env;
    }

    @Override
    public final Unit invoke() {
        ConsentManager consentManager = env.consentManager;
        ConsentFormCallback formCallback = new ConsentFormCallback(0, consentManager);
        ActivityActionTask activityActionTask = new ActivityActionTask(env.activity, consentManager, formCallback, 1);
        consentManager.handler.post(activityActionTask);
        // Returns Unit so the action fits the zero-argument function type that NamedAction holds.
        return Unit.INSTANCE;
    }
}
