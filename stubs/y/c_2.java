// Stand-in for an AndroidX core ActivityRecreator task under its shrunk name y.c_2 (not served
// here): removes the lifecycle callbacks once the activity is recreated.
package y;

import android.app.Application;

public final class c_2 implements Runnable {
    private final Application application;
    private final d_2.a_2 callbacks;

    public c_2(Application application, d_2.a_2 callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
