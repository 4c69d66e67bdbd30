/*
 * Runs one of three deferred actions on its target, chosen by kind, so callers can post the work
 * to a Handler as a single Runnable. Kind 0 reopens the consent loader for a new request after a
 * failed update. Kind 1 tells the audio service controller's manager to clear its cache. Any other
 * kind recreates an Activity: on API 28 and up it calls Activity.recreate directly, and below that
 * it goes through values held in y.d_2, posting y.b_2 and y.c_2 runnables around the restart and
 * falling back to a plain recreate whenever a needed value is null or a step throws.
 */
package consent;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

/** Clears the loader's request flag, refreshes the audio service, or recreates an activity, selected by {@code kind}. */
public final class ActivityRecreator implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 are fixed cases, and every other value takes the recreate
     * path.
     */
    public final int kind;
    /**
     * Cast in run to ConsentLoader, AudioServiceController or Activity to match kind, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object target;

    public ActivityRecreator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // the consent update failed: allow a new request
                ConsentLoader loader = (ConsentLoader) target;
                loader.loading = false;
                break;
            }
            case 1: {
                AudioServiceController self = (AudioServiceController) target;
                self.manager.clearCache();
                break;
            }
            default: {
                Activity activity = (Activity) target;
                // A finishing activity is never recreated; the switch is left with nothing done.
                if (activity.isFinishing()) break;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 28) {
                    Class<?> recreatorClass = y.d_2.a;
                    activity.recreate();
                } else {
                    Class<?> recreatorClass = y.d_2.a;
                    // On API 26 and 27 the restart goes through the method in y.d_2.f instead of
                    // Activity.recreate.
                    boolean needFix = (sdk == 26 || sdk == 27);
                    Method m = y.d_2.f;
                    // Any missing value sends the activity straight to Activity.recreate. For
                    // example, on API 27 with y.d_2.f null, the first operand is true and the
                    // reflective path is skipped.
                    if (needFix && m == null || (y.d_2.e == null && y.d_2.d == null)) {
                        activity.recreate();
                        break;
                    }
                    // Any Throwable in this block, including one from invoke, is swallowed and
                    // ends at the plain recreate below.
                    try {
                        Object token = y.d_2.c.get(activity);
                        // A null from either lookup drops through to the plain recreate below
                        // instead of the callback path.
                        if (token != null) {
                            Object displayController = y.d_2.b.get(activity);
                            if (displayController != null) {
                                android.app.Application application = activity.getApplication();
                                y.d_2.a_2 callbacks = new y.d_2.a_2(activity);
                                // Registered on the application before the restart call, with
                                // y.b_2 then posted to the handler carrying the callbacks and the
                                // token.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = y.d_2.g;
                                handler.post(new y.b_2(callbacks, token));
                                try {
                                    if (sdk == 26 || sdk == 27) {
                                        // The nine arguments go positionally to the method in
                                        // y.d_2.f; on API 26 and 27 this call replaces
                                        // Activity.recreate.
                                        m.invoke(displayController, token, null, null, 0, false,
                                                null, null, false, false);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in finally so the y.c_2 step, given the application
                                    // and the callbacks, is queued even when the restart call
                                    // throws.
                                    handler.post(new y.c_2(application, callbacks));
                                }
                                // Leaves the switch so the fallback recreate at the end does not
                                // run a second time.
                                break;
                            }
                        }
                    } catch (Throwable t) {
                        // fall back to a plain recreate below
                    }
                    activity.recreate();
                }
                break;
            }
        }
    }
}
