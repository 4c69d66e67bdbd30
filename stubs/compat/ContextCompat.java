// Stand-in for AndroidX core ContextCompat under a renamed name (not served here).
package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static final class Api26Impl {
        private Api26Impl() {
        }

        public static ComponentName startForegroundService(Context context, Intent intent) {
            return context.startForegroundService(intent);
        }
    }
}
