/*
 * Keeps a sliding tab indicator's selected position in step with a running animation, so the
 * indicator already treats the target tab as selected while it moves and drops the leftover scroll
 * offset once it arrives.
 */
package app.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.tabs.TabLayout;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
	public final TabLayout.SlidingTabIndicator indicator;
	public final int position;

	public IndicatorAnimatorListener(TabLayout.SlidingTabIndicator indicator, int position) {
		this.indicator = indicator;
		this.position = position;
	}

	/**
	 * Start and end both record the target position. Only the end resets selectionOffset to zero.
	 */
	@Override
	public final void onAnimationEnd(Animator animation) {
		indicator.selectedPosition = position;
		indicator.selectionOffset = 0.0f;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		indicator.selectedPosition = position;
	}
}
