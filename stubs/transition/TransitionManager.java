// Stand-in for AndroidX transition TransitionManager (not served here): runs the transition through
// the framework TransitionManager on the next change of the scene root.
package transition;

import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot, ViewTransition transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot,
                transition == null ? null : transition.transition);
    }
}
