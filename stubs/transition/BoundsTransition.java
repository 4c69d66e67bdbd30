// Stand-in for AndroidX transition ChangeBounds under a renamed name (not served here): the
// framework ChangeBounds.
package transition;

public class BoundsTransition extends ViewTransition {
    public BoundsTransition() {
        super(new android.transition.ChangeBounds());
    }
}
