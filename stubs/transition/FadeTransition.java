// Stand-in for AndroidX transition Fade under a renamed name (not served here): the framework Fade.
package transition;

public class FadeTransition extends ViewTransition {
    public FadeTransition() {
        super(new android.transition.Fade());
    }
}
