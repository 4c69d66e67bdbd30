/*
 * launch and stop share the static services map. launch fills it with one created controller per
 * manifest service, its start loop finds each queued service start's controller there by class
 * name, and stop destroys and empties it. Tests therefore call launch in their setup and stop in
 * their teardown, with one launch at a time. launch returns only after the activity is resumed and
 * twenty rounds of service starts and main-looper idling have run.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric does the host's part. It registers the media library,
 * creates the manifest's services so that binding to them hands out their binders, starts the
 * launcher activity, delivers the service starts the app asks for while the main looper idles,
 * and saves a picture of the window to target/main-window.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** The services of the last launch, by class name. */
    static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** The host's part when a test ends: it destroys the launched services, so no late work of theirs reaches the next test. */
    public static void stop() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        // Emptied so that a second stop destroys nothing twice.
        services.clear();
    }

    /** The host: the running app's launcher activity, with its services started and bound. */
    public static Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The device's media library, which Robolectric lacks.
        Robolectric.setupContentProvider(app.testing.MediaStoreStandIn.class, app.testing.MediaStoreStandIn.AUTHORITY);
        ShadowApplication host = Shadows.shadowOf(application);
        // Only forgets controllers from an earlier launch without destroying them; destroying them
        // is left to stop.
        services.clear();
        // GET_SERVICES fills PackageInfo.services; the manifest must declare at least one service,
        // because that array is null otherwise.
        for (ServiceInfo info : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SERVICES).services) {
            Intent intent = new Intent().setClassName(application, info.name);
            ServiceController<? extends Service> service =
                    Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create();
            services.put(info.name, service);
            // onBind runs once here, so every bindService with an equal intent gets this same
            // binder, whoever binds.
            host.setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(application, info.name), service.get().onBind(intent));
        }
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // setup takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Start ids count from 1 across all services of this launch: three starts get 1, 2 and 3,
        // whichever service each one goes to.
        int startId = 1;
        // Twenty rounds let starts queued while the looper idles be delivered in the next round; a
        // start queued during the last idle is left undelivered.
        for (int i = 0; i < 20; i++) {
            for (Intent started; (started = host.getNextStartedService()) != null; ) {
                // A start for a class that is not among the manifest's services finds no
                // controller and throws NullPointerException.
                services.get(started.getComponent().getClassName()).withIntent(started).startCommand(0, startId++);
            }
            // Runs the main looper's due work, which may queue further service starts for the next
            // round.
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        View window = launch().getWindow().getDecorView();
        // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap rejects a zero width
        // or height, such as that of a window not yet laid out.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-window.png"))) {
            // PNG is lossless, so compress ignores the quality of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
