/*
 * Runs one of two posted tasks, chosen by kind. Kind 0 switches consent handling on or off for a
 * ConsentManager: it ignores a value equal to the stored KEY_ACTIVE, and otherwise updates the
 * field and the preference. It then either restarts the consent round from the remembered
 * activity, or withdraws consent and fires the registered lifecycle callbacks. Any other kind
 * passes an IdleAction built with 1 to every client of the audio service's
 * MediaStoreObserverManager.
 */
package consent;

import ads.LifecycleCallbackRegistry;
import app.audio.listener.AudioServiceManager;
import app.audio.listener.IdleAction;
import app.audio.listener.MediaStoreObserverManager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class ConsentTask implements Runnable {
    public final int kind;
    public final Object target;       // a ConsentManager or an AudioServiceManager
    /**
     * Read only by kind 0; other kinds ignore it.
     */
    public final boolean value;       // the new active state (kind 0)

    public ConsentTask(Object target, boolean value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ConsentManager self = (ConsentManager) target;
                boolean v = this.value;
                ConsentPrefs prefs = self.prefs;
                boolean current = prefs.preferences.getBoolean("KEY_ACTIVE", true);
                // Repeating the current state is a no-op, so posting the same value twice neither
                // reruns the round nor fires the callbacks twice.
                if (v == current) return;
                self.active.set(v);
                prefs.preferences.edit().putBoolean("KEY_ACTIVE", v).apply();
                if (v) {
                    WeakReference<Activity> ref = self.activityRef;
                    // Consent was revoked when turned off, so the consent round runs again.
                    self.consentLoader.done = false;
                    // A cleared reference passes null, and refreshConsent then returns after only
                    // reloading ads.
                    self.refreshConsent(ref != null ? ref.get() : null);
                } else {
                    self.consentHelper.setConsent(false);
                    // run every registered callback once, after emptying the registry
                    LifecycleCallbackRegistry registry = self.callbacks;
                    IdentityHashMap listeners = registry.callbacksByOwner;
                    // The copy is taken and the registry emptied before any callback runs, so a
                    // callback that registers again during the loop is kept for later and is not
                    // run now.
                    IdentityHashMap snapshot = new IdentityHashMap<>(listeners);
                    listeners.clear();
                    // Each value is cast to Function0; a value of any other type throws
                    // ClassCastException and stops the remaining callbacks.
                    for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                        ((kotlin.jvm.functions.Function0) entry.getValue()).invoke();
                    }
                }
                break;
            }
            default: {
                AudioServiceManager svc = (AudioServiceManager) target;
                ((MediaStoreObserverManager) svc.connector).forEachClient(new IdleAction(1));
                break;
            }
        }
    }
}
