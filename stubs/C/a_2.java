// Stand-in for AndroidX core DrawableCompat under its shrunk name C.a_2 (not served here): g(d)
// wraps a drawable for tinting; framework drawables tint themselves, so it is the drawable itself.
package C;

import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    public static Drawable g(Drawable drawable) {
        return drawable;
    }
}
