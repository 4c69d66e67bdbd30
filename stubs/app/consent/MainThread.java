// Stand-in for the UMP consent library internals (main-thread handler holder, not served here).
package app.consent;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
