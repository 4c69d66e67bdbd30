// Stand-in for AndroidX core ViewPropertyAnimatorCompat (not served here): a view's property
// animator.
package androidx.core.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorCompat {
    public final ViewPropertyAnimator animator;

    public ViewPropertyAnimatorCompat(View view) {
        this.animator = view.animate();
    }
}
