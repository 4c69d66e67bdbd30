/*
 * Runnable whose kind decides how it uses its single target: kind 0 sends onStop to the owner's h
 * field as a PlaybackListener, kind 1 invokes a Function1 with null, kind 2 runs a Runnable, and
 * any other kind refreshes a SearchMenuController's search model.
 */
package audio.engine;

import app.ui.search.SearchMenuController;
import com.google.android.gms.internal.ads.TaskQueue;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A kind that does not match the target's type fails with ClassCastException. Only kind 2
        // catches errors, and it prints them.
        switch (this.kind) {
            case 0:
                final TaskQueue owner = (TaskQueue) this.target;
                ((PlaybackListener)(
                        owner.h)).onStop();
                break;
            case 1:
                final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                callback.invoke(null);
                break;
            case 2:
                final Runnable action = (Runnable) this.target;
                try {
                    action.run();
                } catch (final Throwable error) {
                    error.printStackTrace();
                }
                break;
            default:
                final SearchMenuController search = (SearchMenuController) this.target;
                search.searchModel.refresh();
                break;
        }
    }
}
