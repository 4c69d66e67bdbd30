// Stand-in for AndroidX core ViewCompat (not served here): a holds the views' property animators
// (the library's own field, under its shrunk name); postInvalidateOnAnimation(view) redraws a view
// on the next animation frame.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
