/*
 * Builds and holds the shared state of the main screen for one activity: a main-looper handler,
 * two task queues, an activity-result dispatcher, the content view, the toolbar controller and the
 * service managers. The constructor must run after the activity's layout is set, since it looks up
 * views by id and throws when either one is missing. Consent handling goes through one
 * process-wide manager. The audio service starts at once, while the loader connects only on the
 * first getLoader call.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.ads.TaskQueue;

import app.audio.listener.AudioServiceManager;
import app.audio.listener.MediaStoreObserverManager;
import app.audio.listener.ObserverRequestFactory;
import app.service.connector.BaseServiceConnector;
import consent.ConsentHolder;
import consent.ConsentManager;
import consent.ConsentPrefs;
import loader.Loader;
import loader.LoaderConnector;
import loader.LoaderRequestFactory;
import kotlin.jvm.internal.Intrinsics;
import core.RequestsHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared UI state container for the main content screen.
 */
public final class UiEnv {
    // Context
    public final Activity activity;
    public final Handler handler;
    public final TaskQueue contentQueue;
    public final TaskQueue favorQueue;
    public final RequestsHandler activityResults;
    // Views
    public final View contentView;
    public final ToolbarController toolbarController;
    // Services
    public final ConsentManager consentManager;
    public final AudioServiceManager audioServiceManager;
    // Flags
    public final AtomicBoolean active;
    public final AtomicBoolean paused;
    // Created on first use
    public LoaderConnector loader;

    public UiEnv(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Bound to the main looper, so work posted from any thread, such as import results, runs
        // on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.contentQueue = new TaskQueue("UIEnvData", 0);
        // Import tasks from ImportResultListener go to this queue.
        this.favorQueue = new TaskQueue("UIEnvDataFavor", -1);
        // UriImporter registers its picker result listener in this dispatcher's callbacks.
        this.activityResults = new RequestsHandler();
        // Views
        View mainContentRoot = activity.findViewById(R.id.mainContentLayout);
        Intrinsics.checkNotNullExpressionValue(mainContentRoot, "activity.findViewById(R.id.mainContentLayout)");
        this.contentView = mainContentRoot;
        View mainRoot = activity.findViewById(R.id.mainActivityRoot);
        Intrinsics.checkNotNullExpressionValue(mainRoot, "activity.findViewById(R.id.mainActivityRoot)");
        // The controller sets its navigation listener and list state during construction.
        this.toolbarController = new ToolbarController(mainRoot);
        // Services
        ConsentManager manager;
        // Locking the holder lets only one thread create the manager. The first UiEnv supplies its
        // handler and activity, and later instances reuse that manager as is.
        synchronized (ConsentHolder.INSTANCE) {
            if (ConsentHolder.instance == null) {
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                ConsentPrefs prefs = new ConsentPrefs(applicationContext);
                ConsentHolder.instance = new ConsentManager(handler, activity, prefs);
            }
            manager = ConsentHolder.instance;
            Intrinsics.checkNotNull(manager);
        }
        this.consentManager = manager;
        ObserverRequestFactory requestFactory = new ObserverRequestFactory(activity, handler);
        this.audioServiceManager = new AudioServiceManager(activity, handler, true, requestFactory);
        // Flags
        this.active = new AtomicBoolean(true);
        this.paused = new AtomicBoolean(false);
        AudioServiceManager audioServiceManager = this.audioServiceManager;
        // The started flag makes restart run only once for this manager.
        if (!audioServiceManager.started) {
            audioServiceManager.started = true;
            audioServiceManager.restart();
        }
    }

    public final MediaStoreObserverManager getAudioServiceConnector() {
        // The registry of the audio service's clients; it exists before the service is bound.
        return (MediaStoreObserverManager) audioServiceManager.connector;
    }

    public final Loader getLoader() {
        // Created lazily and then kept, so later calls reuse the same connector.
        if (loader == null) {
            LoaderRequestFactory requestFactory = new LoaderRequestFactory(0, handler);
            LoaderConnector connector = new LoaderConnector(activity, handler, false, requestFactory);
            // Set before connect is called, so the connection starts with connectable already
            // false.
            connector.connectable = false;
            loader = connector;
            if (!connector.started) {
                connector.started = true;
                connector.connect();
            }
        }
        // Returns the connector's client registry cast to Loader; the cast fails if the connector
        // holds another type.
        BaseServiceConnector delegate = loader;
        Intrinsics.checkNotNull(delegate);
        // The registry of the saving service's clients; it exists before the service is bound.
        return (Loader) delegate.connector;
    }
}
