package app.main;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.StoreLinks;

/**
 * Opens the store page of another app or the rating page of this one, picked by {@code kind}.
 */
public final class RateOrShareAction extends Lambda implements Function0 {
    /** Which action this instance performs. */
    public final int kind;
    /** First context parameter. */
    public final Object input;

    /** Executes the stored action. */
    @Override
    public final Object invoke() {
        // Kind 0 expects an Activity as input and opens another app's store page; any other kind
        // expects a UiEnv and opens this app's own rating page.
        switch (this.kind) {
            case 0:
                StoreLinks.openAppPage((((Activity) this.input)), "com.example.audio.music.speed.changer");
                break;
            default:
                // A wrong input type for the kind fails here with a ClassCastException.
                Activity activity = ((UiEnv) this.input).activity;
                String pkg = activity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(pkg, "env.activity.packageName");
                StoreLinks.openRatePage((activity), pkg);
                break;
        }
        // Returns Unit so the action can serve as a Kotlin Function0 row action.
        return Unit.INSTANCE;
    }

    public RateOrShareAction(int kind, Object input) {
        super(0);
        this.kind = kind;
        this.input = input;
    }
}
