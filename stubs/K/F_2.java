// Stand-in for AndroidX core ViewCompat under its shrunk name K.F_2 (not served here): a holds the
// views' property animators; d_2.k(view) redraws a view on the next animation frame.
package K;

import android.view.View;

import java.util.WeakHashMap;

public final class F_2 {
    public static final WeakHashMap<View, M_2> a = new WeakHashMap<>();

    private F_2() {
    }

    public static final class d_2 {
        private d_2() {
        }

        public static void k(View view) {
            view.postInvalidateOnAnimation();
        }
    }
}
