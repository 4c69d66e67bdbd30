// Stand-in for Google Mobile Ads internals (not served here): MobileAds' runtime; initialisation
// completes at once (no network) and tells every queued listener on the main thread.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adsapi.StandInAds;
import adsinit.InitListener;
import adsinit.InitStatus;
import com.google.android.gms.internal.ads.qg;

public final class AdsRuntime {
    private static final AdsRuntime INSTANCE = new AdsRuntime();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<InitListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public SettingManager settingManager;
    public final Object settings = new Object();

    public static AdsRuntime getInstance() {
        return INSTANCE;
    }

    public InitStatus getInitStatus() {
        return new InitStatus();
    }

    /**
     * The context argument is ignored in this stub, which builds the settings manager locally
     * instead of getting it from the library's ads service.
     */
    public void ensureSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public void initializeSdk(Context context) {
        ensureSettingManager(context);
        InitCallback callback = settingManager.initListener;
        if (callback != null) {
            callback.onInitialized();
        } else {
            complete();
        }
    }

    void complete() {
        ArrayList<InitListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        InitStatus status = getInitStatus();
        for (InitListener listener : waiting) {
            StandInAds.post(() -> listener.onInitialized(status));
        }
    }

    /** The library's settings service. */
    public static final class SettingManager {
        public InitCallback initListener;
        public qg adapterCreator;

        public void addInitListener(InitCallback listener) throws RemoteException {
            this.initListener = listener;
        }

        public void setAdapterCreator(qg creator) throws RemoteException {
            this.adapterCreator = creator;
        }
    }
}
