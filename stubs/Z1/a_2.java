// Stand-in for Material Components' AnimationUtils under its shrunk name Z1.a_2 (not served here):
// a is the linear interpolator.
package Z1;

import android.view.animation.LinearInterpolator;

public final class a_2 {
    public static final LinearInterpolator a = new LinearInterpolator();

    private a_2() {
    }
}
