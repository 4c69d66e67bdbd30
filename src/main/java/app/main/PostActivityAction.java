/*
 * Works like FetchAction but uses a PolicyCallback and the activity given at construction, which
 * may differ from env.activity. It posts an ActivityActionTask to the consent manager's handler
 * and returns at once.
 */
package app.main;

import android.app.Activity;

import app.functional.Function0;
import app.service.connector.ActivityActionTask;
import kotlin.Unit;
import consent.ConsentManager;
import consent.PolicyCallback;
import kotlin.jvm.internal.Lambda;

/**
 * Posts an [ActivityActionTask] built with a [PolicyCallback] for [activity]
 * to the handler of the consent manager.
 */
public final class PostActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final UiEnv env;
    public final Activity activity;

    public PostActivityAction(UiEnv env, Activity activity) {
        super(0);
        this.env = env;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ConsentManager consentManager = env.consentManager;
        // Throws NullPointerException here when env has no consent manager, before any callback or
        // task is created.
        consentManager.getClass();
        PolicyCallback preValidate = new PolicyCallback(0, consentManager);
        ActivityActionTask activityActionTask = new ActivityActionTask(activity, consentManager, preValidate, 1);
        consentManager.handler.post(activityActionTask);

        return Unit.INSTANCE;
    }
}
