// Stand-in for Material Components' AnimationUtils (not served here): LINEAR_INTERPOLATOR is the
// linear interpolator.
package com.google.android.material.animation;

import android.view.animation.LinearInterpolator;

public final class AnimationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private AnimationUtils() {
    }
}
