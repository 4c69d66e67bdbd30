/*
 * Holds or releases one partial wake lock according to a boolean, and ignores repeated requests
 * for the same state.
 */
package helpers;

import android.content.Context;
import android.os.PowerManager;

/**
 * Partial wake lock of a service: held while it plays or saves, so the CPU keeps running with the
 * screen off.
 */
public final class WakeLockAction {
    public final PowerManager.WakeLock wakeLock;
    public boolean held;

    public WakeLockAction(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getClass().getName());
        // Not reference-counted, so one release undoes the acquire no matter how often it was
        // requested; held mirrors the last requested state.
        wakeLock.setReferenceCounted(false);
    }

    public final void setHeld(boolean held) {
        if (this.held == held) {
            return;
        }
        this.held = held;
        if (held) {
            wakeLock.acquire();
        } else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
