// Stand-in for AndroidX core ActivityRecreator under its shrunk name y.d_2 (not served here): the
// hidden framework members it recreates an activity through on API 26/27, found by reflection
// (null when absent): a ActivityThread, b Activity.mMainThread, c Activity.mToken, d and e
// performStopActivity, f requestRelaunchActivity; g the main thread handler. a_2 watches the
// activity's lifecycle while it is recreated.
package y;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class d_2 {
    public static final Class<?> a;
    public static final Field b;
    public static final Field c;
    public static final Method d;
    public static final Method e;
    /**
     * Here f is looked up on every API level. AndroidX looks up requestRelaunchActivity only on
     * API 26 and 27 and leaves it null elsewhere.
     */
    public static final Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    static {
        Class<?> thread = null;
        try {
            thread = Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
        }
        a = thread;
        b = field("mMainThread");
        c = field("mToken");
        d = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
        e = method(thread, "performStopActivity", android.os.IBinder.class, boolean.class);
        f = method(thread, "requestRelaunchActivity", android.os.IBinder.class, java.util.List.class, java.util.List.class,
                int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class,
                boolean.class, boolean.class);
    }

    private d_2() {
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... types) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        public Object a;
        public Activity b;
        public boolean c;
        public boolean d;

        public a_2(Activity activity) {
            this.b = activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity == b) {
                c = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        /**
         * Empty in this stub. In AndroidX, once the watched activity is destroyed without having
         * started, this callback queues performStopActivity for the recreating token.
         */
        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == b) {
                b = null;
                d = true;
            }
        }
    }
}
