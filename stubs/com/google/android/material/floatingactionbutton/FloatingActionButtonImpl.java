// Stand-in for Material Components' FloatingActionButtonImpl (not served here), under its shrunk
// member names: r is the button, s its shadow delegate, l the rotation, b whether the button keeps a
// minimum touch target, d/e/f the resting, hovered-focused and pressed elevations; x..C are the
// state sets and w the interpolator of the elevation animations; c() gives the elevation, d(rect)
// the padding, j() applies the padding to the button; e, f, g, h are the hooks a subclass fills.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

public class FloatingActionButtonImpl {
    public static final TimeInterpolator w = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    public static final int[] x = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] y = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_enabled};
    public static final int[] C = {};

    public final FloatingActionButton r;
    public final FloatingActionButton.ShadowDelegateImpl s;
    public float l;
    public boolean b;
    public float d;
    public float e;
    public float f;

    public FloatingActionButtonImpl(FloatingActionButton view, FloatingActionButton.ShadowDelegateImpl shadowViewDelegate) {
        this.r = view;
        this.s = shadowViewDelegate;
        this.l = view.getRotation();
    }

    public float c() {
        return d;
    }

    /** The padding that grows the button to a 48dp touch target when b is set. */
    public void d(Rect rect) {
        int minTouchTarget = Math.round(48 * r.getResources().getDisplayMetrics().density);
        // Shadow room is left out here; Material's also pads for the elevation when compat padding
        // is on.
        int padding = b ? Math.max(0, (minTouchTarget - r.getSizeDimension()) / 2) : 0;
        rect.set(padding, padding, padding, padding);
    }

    public void e() {
    }

    public void f() {
    }

    public void g(int[] stateSet) {
    }

    public void h(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    }

    public final void j() {
        Rect rect = new Rect();
        d(rect);
        r.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
