/*
 * Sizes and centers a single ad view. onMeasure measures the first child when it is not GONE and
 * otherwise derives a size from getAdSize(); onLayout then centers that child in whatever bounds
 * the parent grants. Both passes look only at child 0, so any further children are neither
 * measured nor placed.
 */
package app.ads.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import i1.p_2;

import app.ads.f_2;
import app.ads.i_2;

public final class AdContainerView extends ViewGroup {
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Centering example: bounds 0..400 wide with a 320 px child give x = 40; odd leftovers
        // round down, and a child larger than the container gets a negative offset and overflows
        // both sides equally.
        final View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();
            final int availableWidth = r - l - width;
            final int x = availableWidth / 2;
            final int availableHeight = b - t - height;
            final int y = availableHeight / 2;
            child.layout(x, y, x + width, y + height);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        final View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            AdSize size = null;
            // A NullPointerException from getAdSize is caught and logged, leaving size null so the
            // view measures as 0 x 0 before the minimum sizes apply.
            try {
                size = getAdSize();
            } catch (NullPointerException e) {
                i_2.e("Unable to retrieve ad size.", e);
            }
            if (size != null) {
                final Context context = getContext();
                final int adWidth = size.getWidth();
                // -3 measures as match parent, -1 as the full display width
                if (adWidth == -3) {
                    width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (adWidth == -1) {
                    width = context.getResources().getDisplayMetrics().widthPixels;
                } else {
                    f_2 instance = p_2.f.a;
                    width = instance.m(context, adWidth);
                }
                height = size.getHeightInPixels(context);
            }
        }
        // The suggested minimums apply to both branches before resolveSize reconciles the wanted
        // size with the parent's measure specs.
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    protected AdContainerView() {
        super(null);
    }

    public void setAdSize(AdSize size) {
        throw null;
    }

    public void setAdUnitId(String adUnitId) {
        throw null;
    }

    public AdListener getAdListener() {
        throw null;
    }

    public void setAdListener(AdListener adListener) {
        throw null;
    }

    public AdSize getAdSize() {
        throw null;
    }

    public String getAdUnitId() {
        throw null;
    }
}
