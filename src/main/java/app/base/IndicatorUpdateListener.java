package app.base;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.WeakHashMap;

/**
 * Eases l from o toward startValue and m from p toward endValue by the animated fraction.
 */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final b_2.e_2 indicator;
	public final int startValue;
	public final int endValue;

	public IndicatorUpdateListener(b_2.e_2 indicator, int startValue, int endValue) {
		this.indicator = indicator;
		this.startValue = startValue;
		this.endValue = endValue;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		final float animatedFraction = animator.getAnimatedFraction();
		final b_2.e_2 indicator = this.indicator;
		int left = indicator.o;
		final LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
		// Example: o = 10, startValue = 30, fraction 0.5 gives 20.
		final int animatedLeft = Math.round((startValue - left) * animatedFraction) + left;
		final int right = indicator.p;
		final int animatedRight = Math.round(animatedFraction * (endValue - right)) + right;
		// The fields are written, and the call below made, only when either value actually moved.
		if (animatedLeft != indicator.l || animatedRight != indicator.m) {
			indicator.l = animatedLeft;
			indicator.m = animatedRight;
			final WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.a;
			ViewCompat.postInvalidateOnAnimation(indicator);
		}
	}
}
