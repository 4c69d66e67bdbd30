// Stand-in for AndroidX core ViewPropertyAnimatorCompat under its shrunk name K.M_2 (not served
// here): a view's property animator.
package K;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class M_2 {
    public final ViewPropertyAnimator animator;

    public M_2(View view) {
        this.animator = view.animate();
    }
}
