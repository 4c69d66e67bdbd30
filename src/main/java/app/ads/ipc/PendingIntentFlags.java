/*
 * FLAG_MUTABLE for PendingIntents on API 31 and up, and zero on older releases.
 */
package app.ads.ipc;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
