package app.main;

import android.app.Activity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.core.StoreLinks;

/**
 * Opens the store page of the noise app.
 */
public final class OpenNoiseAppAction extends Lambda implements Function0 {
    public final Activity activity;

    /** Executes the stored action. */
    @Override
    public final Object invoke() {
        // Opens the store page for a fixed package name; the activity is held for as long as the
        // action lives.
        StoreLinks.openAppPage(activity, "com.example.noise");
        return Unit.INSTANCE;
    }

    public OpenNoiseAppAction(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
