/*
 * Defers the OptionsDialogAction initializer until holder's value is first requested. Kotlin's
 * default lazy then caches that result and synchronizes the first computation.
 */
package player.ui;

import android.app.Activity;

import app.main.OptionsDialogAction;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a Lazy built with OptionsDialogAction(1, context).
 */
public final class ViewModelHolder {
    public final Lazy holder;

    public ViewModelHolder(Activity context) {
        this.holder = LazyKt.lazy(new OptionsDialogAction(1,context));
    }
}
