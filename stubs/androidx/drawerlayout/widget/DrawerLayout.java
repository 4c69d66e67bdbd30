// Stand-in for AndroidX DrawerLayout (not served here), on the framework FrameLayout: children with
// layout_gravity start/end are drawers, hidden until opened. Shrunk names as called: e(gravity)
// finds the drawer, m(view) tells whether it is open, n(view) opens it, c() closes all drawers,
// j(gravity) names a gravity, x holds the listeners (c_2: a opening, b opened, c closed).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface c_2 {
        void a(View drawerView);

        void b(View drawerView);

        void c(View drawerView);
    }

    public List<c_2> x;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View openDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (m(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** While a drawer is open, a touch outside it goes to this layout, and its tap closes the drawer. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View open = openDrawer();
        if (open != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < open.getLeft() || ev.getX() >= open.getRight())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (openDrawer() != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                c();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private static int absGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int g = absGravity(child);
        return child.getParent() == this && (g == Gravity.LEFT || g == Gravity.RIGHT);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getLayoutParams() instanceof FrameLayout.LayoutParams && isDrawer(child)) {
            // Drawers open and close by visibility alone, with no slide, scrim or edge swipe,
            // unlike AndroidX DrawerLayout.
            child.setVisibility(View.GONE);
        }
    }

    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof FrameLayout.LayoutParams && absGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /**
     * A view that is not a drawer of a DrawerLayout gives false here, where AndroidX isDrawerOpen
     * throws IllegalArgumentException.
     */
    public static boolean m(View drawer) {
        return drawer.getParent() instanceof DrawerLayout && ((DrawerLayout) drawer.getParent()).isDrawer(drawer)
                && drawer.getVisibility() == View.VISIBLE;
    }

    public static String j(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        }
        if ((gravity & Gravity.END) == Gravity.END) {
            return "END";
        }
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    public void n(View drawer) {
        if (!isDrawer(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        if (m(drawer)) {
            return;
        }
        if (x != null) {
            for (c_2 listener : new ArrayList<>(x)) {
                listener.a(drawer);
            }
        }
        // The drawer shows at once, without the slide animation AndroidX runs before it reports
        // the drawer as opened.
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
        if (x != null) {
            for (c_2 listener : new ArrayList<>(x)) {
                listener.b(drawer);
            }
        }
    }

    public void c() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (m(child)) {
                child.setVisibility(View.GONE);
                if (x != null) {
                    for (c_2 listener : new ArrayList<>(x)) {
                        listener.c(child);
                    }
                }
            }
        }
    }
}
