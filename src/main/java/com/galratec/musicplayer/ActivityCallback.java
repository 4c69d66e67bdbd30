/*
 * A one-argument Kotlin function object built around a MainActivity. Given an AdsController, it
 * hands that controller's app-open ad manager and the activity to AdHelper.showIfReady, unless
 * AppConfig.adsDisabled is set, and then returns Unit.
 */
package com.galratec.musicplayer;

import kotlin.Unit;

import ads.AdHelper;
import ads.AdsController;
import ads.AppOpenAdManager;
import ads.ConditionalAction;

import config.AppConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        AdsController adsController = (AdsController) obj;
        Intrinsics.checkNotNullParameter(adsController, "it");
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!AppConfig.adsDisabled) {
            AppOpenAdManager appOpenAdManager = adsController.appOpenManager;
            // getClass() acts as a null check: a null appOpenManager throws NullPointerException
            // here, before showIfReady is reached.
            appOpenAdManager.getClass();
            AdHelper.showIfReady(activity, new ConditionalAction(0, appOpenAdManager, activity));
        }
        return Unit.INSTANCE;
    }
}
