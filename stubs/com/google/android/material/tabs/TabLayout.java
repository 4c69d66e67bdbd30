// Stand-in for Material Components' TabLayout (not served here): a horizontally scrolling strip of
// tab views (TabView) in a sliding indicator (SlidingTabIndicator) that underlines the selected
// tab. Members: getTabCount, getSelectedTabPosition, removeAllTabs, newTab, addTab(tab, select),
// getTabAt(index), selectTab(tab, update), setScrollPosition(position, offset, text, indicator)
// follows a scrolling pager, updateTabViews(update) refreshes the tab views; tabGravity is the tab
// gravity (1 centre), mode the mode (0 scrollable, 1 fixed, 2 auto).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    /** Tab-selected listener: onTabSelected(tab) is called when a tab becomes selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** One tab: its icon, text, content description, position, layout (parent) and view. */
    public static final class Tab {
        public Drawable icon;
        public CharSequence text;
        public CharSequence contentDesc;
        public int position = -1;
        public TabLayout parent;
        public TabView view;
    }

    /**
     * The strip holding the tab views; it underlines the selected tab from indicatorLeft to
     * indicatorRight.
     */
    public final class SlidingTabIndicator extends LinearLayout {
        public int selectedPosition = -1;
        public float selectionOffset;
        public int indicatorLeft = -1;
        public int indicatorRight = -1;
        public int animationStartLeft = -1;
        public int animationStartRight = -1;
        private final Paint paint = new Paint();

        public SlidingTabIndicator(Context context) {
            super(context);
            setWillNotDraw(false);
            TypedValue accent = new TypedValue();
            paint.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : 0xff6200ee);
        }

        /** Puts the underline under the selected tab, moved by selectionOffset towards the next one. */
        void updateIndicatorPosition() {
            View selected = getChildAt(selectedPosition);
            int left = -1;
            int right = -1;
            if (selected != null && selected.getWidth() > 0) {
                left = selected.getLeft();
                right = selected.getRight();
                View next = getChildAt(selectedPosition + 1);
                if (selectionOffset > 0 && next != null) {
                    left = Math.round(selectionOffset * next.getLeft() + (1 - selectionOffset) * left);
                    right = Math.round(selectionOffset * next.getRight() + (1 - selectionOffset) * right);
                }
            }
            indicatorLeft = left;
            indicatorRight = right;
            postInvalidateOnAnimation();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            updateIndicatorPosition();
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                int height = Math.round(2 * getResources().getDisplayMetrics().density);
                canvas.drawRect(indicatorLeft, getHeight() - height, indicatorRight, getHeight(), paint);
            }
        }
    }

    /** The view of one tab: its icon over its text; a tap selects the tab. */
    public final class TabView extends LinearLayout {
        public final Tab tab;
        private final ImageView icon;
        private final TextView text;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            setPadding(padding, 0, padding, 0);
            setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
            icon = new ImageView(context);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            addView(icon);
            addView(text);
            setOnClickListener(v -> {
                if (tab.parent != null) {
                    tab.parent.selectTab(tab, true);
                }
            });
            update();
        }

        /** Tab badges are not drawn here, so an anchor's layout change needs nothing. */
        public void tryUpdateBadgeDrawableBounds(View anchor) {
        }

        public void update() {
            icon.setImageDrawable(tab.icon);
            icon.setVisibility(tab.icon != null ? VISIBLE : GONE);
            text.setText(tab.text);
            text.setVisibility(tab.text != null ? VISIBLE : GONE);
            setContentDescription(tab.contentDesc != null ? tab.contentDesc : tab.text);
        }
    }

    public int tabGravity;
    public int mode = 1;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final SlidingTabIndicator strip;
    private Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new SlidingTabIndicator(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) {
            tab.parent = null;
            tab.view = null;
            tab.position = -1;
        }
        tabs.clear();
        selected = null;
        strip.selectedPosition = -1;
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, tabLayoutParams());
        if (setSelected) {
            selectTab(tab, true);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void selectTab(Tab tab, boolean updateIndicator) {
        selected = tab;
        int position = tab != null ? tab.position : -1;
        for (int index = 0; index < strip.getChildCount(); index++) {
            strip.getChildAt(index).setSelected(index == position);
        }
        if (updateIndicator && position >= 0) {
            setScrollPosition(position, 0.0f, true, true);
        }
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
        int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= strip.getChildCount()) {
            return;
        }
        if (updateIndicatorPosition) {
            strip.selectedPosition = position;
            strip.selectionOffset = positionOffset;
            strip.updateIndicatorPosition();
        }
        if (updateSelectedText) {
            for (int index = 0; index < strip.getChildCount(); index++) {
                strip.getChildAt(index).setSelected(index == roundedPosition);
            }
        }
        View child = strip.getChildAt(roundedPosition);
        if (mode != 1 && child.getWidth() > 0) {
            // A scrolling strip keeps the tab in the middle.
            smoothScrollTo(child.getLeft() + child.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    public void updateTabViews(boolean requestLayout) {
        for (int index = 0; index < strip.getChildCount(); index++) {
            strip.getChildAt(index).setLayoutParams(tabLayoutParams());
        }
        if (requestLayout) {
            strip.requestLayout();
        }
    }

    /** Fixed tabs share the width; scrollable and centred ones wrap their content. */
    private LinearLayout.LayoutParams tabLayoutParams() {
        boolean fill = mode == 1 && tabGravity == 0;
        return new LinearLayout.LayoutParams(fill ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, fill ? 1.0f : 0.0f);
    }
}
