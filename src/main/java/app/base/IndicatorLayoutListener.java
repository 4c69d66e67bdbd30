/*
 * Refreshes a tab's badge bounds whenever the watched view is laid out again; the new and old
 * coordinates passed in are ignored.
 */
package app.base;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class IndicatorLayoutListener implements View.OnLayoutChangeListener {
	public final TabLayout.TabView owner;
	public final View view;

	public IndicatorLayoutListener(TabLayout.TabView owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		final View view = this.view;
		// Hidden or gone views are skipped, so no badge bounds are recomputed for them.
		if (view.getVisibility() == View.VISIBLE) {
			owner.tryUpdateBadgeDrawableBounds(view);
		}
	}
}
