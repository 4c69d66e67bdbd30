// Stand-in for AndroidX transition Transition under a renamed name (not served here): wraps the
// framework transition it runs as.
package transition;

import android.view.View;

public class ViewTransition {
    final android.transition.Transition transition;

    ViewTransition(android.transition.Transition transition) {
        this.transition = transition;
    }

    public ViewTransition setDuration(long duration) {
        transition.setDuration(duration);
        return this;
    }

    public ViewTransition addTarget(View target) {
        transition.addTarget(target);
        return this;
    }
}
