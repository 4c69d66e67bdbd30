// Stand-in for AndroidX core ResourcesCompat under its shrunk name A.g_2 (not served here): a is a
// per-thread TypedValue, b(...) loads a font resource and hands it to the callback (e_2) on the
// main thread.
package A;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import app.base.FontCallbackBase;

public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private g_2() {
    }

    public abstract static class e_2 extends FontCallbackBase {
    }

    public static Typeface b(Context context, int resId, TypedValue value, int style, final e_2 callback, boolean fromLayout) {
        context.getResources().getValue(resId, value, true);
        final Typeface typeface = context.getResources().getFont(resId);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.c(typeface));
        }
        return typeface;
    }
}
