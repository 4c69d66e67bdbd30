/*
 * Defers one of three actions, chosen by flags. Flag 0 posts an ActivityCallback for a
 * MainActivity to its environment's consent manager, flag 1 skips on an AudioServiceBinder's
 * player, and any other value calls n() on a Toolbar. The target must match the type the chosen
 * case casts to, or run() throws ClassCastException.
 */
package app.main;

import androidx.appcompat.widget.Toolbar;

import com.galratec.musicplayer.MainActivity;
import com.galratec.musicplayer.ActivityCallback;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import kotlin.jvm.internal.Intrinsics;
import audio.engine.PlayerController;

public final class DeferredTask implements Runnable {
    // Selects which action run() performs on the target.
    public final int flags;
    public final Object target;

    public DeferredTask(int flags, Object target) {
        this.flags = flags;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (flags) {
            case 0:
                {
                    int initState = MainActivity.NONE;
                    MainActivity activity = (MainActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    UiEnv env = activity.env;
                    // env is a late-initialised property, so running case 0 before it is set
                    // throws instead of posting.
                    if (env == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("env");
                        throw null;
                    }
                    ActivityCallback callback = new ActivityCallback(activity);
                    env.consentManager.postAction(callback);
                    return;
                }
            case 1:
                {
                    AudioServiceBinder binder = (AudioServiceBinder) target;
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    PlayerController player = binder.store;
                    // acquireHandle(true) is evaluated first, and its handle is the first argument
                    // to skip.
                    player.skip(player.acquireHandle(true), false, true, false);
                    return;
                }
            default:
                ((Toolbar) target).n();
                return;
        }
    }
}
