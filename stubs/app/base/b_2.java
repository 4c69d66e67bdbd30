// Stand-in for Material Components' TabLayout under its shrunk name (not served here; the code
// names it b_2 in app.base): a horizontally scrolling strip of tab views (h_2) in a sliding
// indicator (e_2) that underlines the selected tab. Members: getTabCount, getSelectedTabPosition,
// i() removes all tabs, h() makes a tab, a(tab, select) adds it, g(index) gets a tab, j(tab, update)
// selects one, k(position, offset, text, indicator) follows a scrolling pager, m(update) refreshes
// the tab views; B_3 is the tab gravity (1 centre), E_3 the mode (0 scrollable, 1 fixed, 2 auto).
package app.base;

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

public class b_2 extends HorizontalScrollView {
    /** Tab-selected listener: a(tab) is called when a tab becomes selected. */
    public interface d_2 {
        void a(f_2 tab);
    }

    /** One tab: a icon, b text, c content description, d position, g its layout, h its view. */
    public static final class f_2 {
        public Drawable a;
        public CharSequence b;
        public CharSequence c;
        public int d = -1;
        public b_2 g;
        public h_2 h;
    }

    /** The strip holding the tab views; it underlines the selected tab from l to m. */
    public final class e_2 extends LinearLayout {
        public int i = -1;
        public float j;
        public int l = -1;
        public int m = -1;
        public int o = -1;
        public int p = -1;
        private final Paint paint = new Paint();

        public e_2(Context context) {
            super(context);
            setWillNotDraw(false);
            TypedValue accent = new TypedValue();
            paint.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : 0xff6200ee);
        }

        /** Puts the underline under tab i, moved by j towards the next tab. */
        void updateIndicatorPosition() {
            View selected = getChildAt(i);
            int left = -1;
            int right = -1;
            if (selected != null && selected.getWidth() > 0) {
                left = selected.getLeft();
                right = selected.getRight();
                View next = getChildAt(i + 1);
                if (j > 0 && next != null) {
                    left = Math.round(j * next.getLeft() + (1 - j) * left);
                    right = Math.round(j * next.getRight() + (1 - j) * right);
                }
            }
            l = left;
            m = right;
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
            if (l >= 0 && m > l) {
                int height = Math.round(2 * getResources().getDisplayMetrics().density);
                canvas.drawRect(l, getHeight() - height, m, getHeight(), paint);
            }
        }
    }

    /** The view of one tab: its icon over its text; a tap selects the tab. */
    public final class h_2 extends LinearLayout {
        public final f_2 tab;
        private final ImageView icon;
        private final TextView text;

        public h_2(Context context, f_2 tab) {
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
                if (tab.g != null) {
                    tab.g.j(tab, true);
                }
            });
            e();
        }

        /** Tab badges are not drawn here, so an anchor's layout change needs nothing. */
        public void d(View anchor) {
        }

        public void e() {
            icon.setImageDrawable(tab.a);
            icon.setVisibility(tab.a != null ? VISIBLE : GONE);
            text.setText(tab.b);
            text.setVisibility(tab.b != null ? VISIBLE : GONE);
            setContentDescription(tab.c != null ? tab.c : tab.b);
        }
    }

    public int B_3;
    public int E_3 = 1;
    private final ArrayList<f_2> tabs = new ArrayList<>();
    private final e_2 strip;
    private f_2 selected;

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new e_2(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.d : -1;
    }

    public void i() {
        strip.removeAllViews();
        for (f_2 tab : tabs) {
            tab.g = null;
            tab.h = null;
            tab.d = -1;
        }
        tabs.clear();
        selected = null;
        strip.i = -1;
    }

    public f_2 h() {
        f_2 tab = new f_2();
        tab.g = this;
        tab.h = new h_2(getContext(), tab);
        return tab;
    }

    public void a(f_2 tab, boolean setSelected) {
        if (tab.g != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.d = tabs.size();
        tabs.add(tab);
        strip.addView(tab.h, tabLayoutParams());
        if (setSelected) {
            j(tab, true);
        }
    }

    public f_2 g(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void j(f_2 tab, boolean updateIndicator) {
        selected = tab;
        int position = tab != null ? tab.d : -1;
        for (int index = 0; index < strip.getChildCount(); index++) {
            strip.getChildAt(index).setSelected(index == position);
        }
        if (updateIndicator && position >= 0) {
            k(position, 0.0f, true, true);
        }
    }

    public void k(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
        int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= strip.getChildCount()) {
            return;
        }
        if (updateIndicatorPosition) {
            strip.i = position;
            strip.j = positionOffset;
            strip.updateIndicatorPosition();
        }
        if (updateSelectedText) {
            for (int index = 0; index < strip.getChildCount(); index++) {
                strip.getChildAt(index).setSelected(index == roundedPosition);
            }
        }
        View child = strip.getChildAt(roundedPosition);
        if (E_3 != 1 && child.getWidth() > 0) {
            // A scrolling strip keeps the tab in the middle.
            smoothScrollTo(child.getLeft() + child.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    public void m(boolean requestLayout) {
        for (int index = 0; index < strip.getChildCount(); index++) {
            strip.getChildAt(index).setLayoutParams(tabLayoutParams());
        }
        if (requestLayout) {
            strip.requestLayout();
        }
    }

    /** Fixed tabs share the width; scrollable and centred ones wrap their content. */
    private LinearLayout.LayoutParams tabLayoutParams() {
        boolean fill = E_3 == 1 && B_3 == 0;
        return new LinearLayout.LayoutParams(fill ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, fill ? 1.0f : 0.0f);
    }
}
