// Stand-in for AndroidX transition TransitionSet (not served here): the framework TransitionSet.
package transition;

public class TransitionSet extends ViewTransition {
    public TransitionSet() {
        super(new android.transition.TransitionSet());
    }

    public TransitionSet setOrdering(int ordering) {
        ((android.transition.TransitionSet) transition).setOrdering(ordering);
        return this;
    }

    public TransitionSet addTransition(ViewTransition child) {
        ((android.transition.TransitionSet) transition).addTransition(child.transition);
        return this;
    }
}
