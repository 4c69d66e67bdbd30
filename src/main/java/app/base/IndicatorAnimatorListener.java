package app.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
	public final b_2.e_2 indicator;
	public final int position;

	public IndicatorAnimatorListener(b_2.e_2 indicator, int position) {
		this.indicator = indicator;
		this.position = position;
	}

	/**
	 * Start and end both record the target position. Only the end resets j to zero.
	 */
	@Override
	public final void onAnimationEnd(Animator animation) {
		indicator.i = position;
		indicator.j = 0.0f;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		indicator.i = position;
	}
}
