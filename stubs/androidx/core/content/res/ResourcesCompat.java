// Stand-in for AndroidX core ResourcesCompat (not served here): a is a per-thread TypedValue,
// b(...) loads a font resource and hands it to the callback on the main thread (both the library's
// own members, under their shrunk names). FontCallback is told when a font is loaded
// (onFontRetrieved) or failed to load (onFontRetrievalFailed); callbackFailAsync(reason) reports a
// failure on the main thread.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

public final class ResourcesCompat {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private ResourcesCompat() {
    }

    public abstract static class FontCallback {
        public void onFontRetrievalFailed(int reason) {
        }

        public void onFontRetrieved(Typeface typeface) {
        }

        public final void callbackFailAsync(final int reason) {
            new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(reason));
        }
    }

    /**
     * style and fromLayout are ignored, and the font loads at once through Resources.getFont; no
     * path here calls onFontRetrievalFailed.
     */
    public static Typeface b(Context context, int resId, TypedValue value, int style, final FontCallback callback, boolean fromLayout) {
        context.getResources().getValue(resId, value, true);
        final Typeface typeface = context.getResources().getFont(resId);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFontRetrieved(typeface));
        }
        return typeface;
    }
}
