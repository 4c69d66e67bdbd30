// Stand-in for AndroidX core ResourcesCompat.FontCallback under a renamed name (not served here):
// told when a font is loaded (c) or failed to load (b); a(reason) reports a failure on the main
// thread.
package app.base;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public class FontCallbackBase {
    public void b(int reason) {
    }

    public void c(Typeface typeface) {
    }

    public final void a(final int reason) {
        new Handler(Looper.getMainLooper()).post(() -> b(reason));
    }
}
