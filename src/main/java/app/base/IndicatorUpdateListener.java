/*
 * Drives the tab indicator's edges from an animator: each frame reads the fraction, interpolates
 * both edges from the positions stored at animation start, and requests a redraw only when an edge
 * actually moved.
 */
package app.base;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

/**
 * Eases indicatorLeft from animationStartLeft toward startValue and indicatorRight from
 * animationStartRight toward endValue by the animated fraction.
 */
public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final TabLayout.SlidingTabIndicator indicator;
	public final int startValue;
	public final int endValue;

	public IndicatorUpdateListener(TabLayout.SlidingTabIndicator indicator, int startValue, int endValue) {
		this.indicator = indicator;
		this.startValue = startValue;
		this.endValue = endValue;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		final float animatedFraction = animator.getAnimatedFraction();
		final TabLayout.SlidingTabIndicator indicator = this.indicator;
		int left = indicator.animationStartLeft;
		final LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
		// Example: animationStartLeft = 10, startValue = 30, fraction 0.5 gives 20.
		final int animatedLeft = Math.round((startValue - left) * animatedFraction) + left;
		final int right = indicator.animationStartRight;
		// Right edge example: animationStartRight = 100, endValue = 60, fraction 0.25 gives
		// round(-10) + 100 = 90; Math.round keeps both edges on whole pixels.
		final int animatedRight = Math.round(animatedFraction * (endValue - right)) + right;
		// Frames whose rounded edges match the current ones skip the write and the invalidate,
		// sparing redundant redraws.
		if (animatedLeft != indicator.indicatorLeft || animatedRight != indicator.indicatorRight) {
			indicator.indicatorLeft = animatedLeft;
			indicator.indicatorRight = animatedRight;
			final WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.a;
			// Schedules the redraw for the next animation frame rather than drawing immediately.
			ViewCompat.postInvalidateOnAnimation(indicator);
		}
	}
}
