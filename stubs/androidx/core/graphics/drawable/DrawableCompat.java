// Stand-in for AndroidX core DrawableCompat (not served here): wrap(d) wraps a drawable for
// tinting; framework drawables tint themselves, so it is the drawable itself.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
