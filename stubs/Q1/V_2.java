// Stand-in for the UMP consent library internals (obfuscated main-thread utility, not served
// here): a is the main-thread handler, a() checks that the caller is on the main thread.
package Q1;

import android.os.Handler;
import android.os.Looper;

public final class V_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
