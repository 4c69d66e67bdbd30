package app.main;

import android.app.Activity;

import app.functional.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a string label with the action run when the label is picked.
 */
public final class NamedAction {
    public final String name; // Name shown in the dialog.
    public final Function0<Unit> action; // Action to run when clicked.

    /** Convenience constructor consuming a localized [res] string. */
    public NamedAction(Activity activity, int res, Function0<Unit> action) {
        this(activity, activity.getString(res), action);
    }

    /** Convenience constructor consuming a [name] literal. */
    public NamedAction(Activity activity, String name, Function0<Unit> action) {
        super();
        // The activity is required only for this check; it is not stored.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        this.name = name;
        this.action = action;
    }
}
