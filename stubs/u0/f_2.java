// Stand-in for AndroidX viewpager2 ViewPager2 under its shrunk name u0.f_2 (not served here), on
// the framework FrameLayout: a pager that shows one page (child) at a time. getCurrentItem() the
// page shown, b(item, smooth) shows another and tells the callbacks (e_2: a scroll state,
// b scrolled, c selected); s.f is its scroll event adapter.
package u0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends FrameLayout {
    public abstract static class e_2 {
        public void a(int state) {
        }

        public void b(float positionOffset, int position, int positionOffsetPixels) {
        }

        public void c(int position) {
        }
    }

    /** The pager's fake dragger; f is the scroll event adapter it drives. */
    public static final class FakeDrag {
        public final Object f = new u0.e_2();
    }

    public final FakeDrag s = new FakeDrag();
    private final List<e_2> callbacks = new ArrayList<>();
    private int currentItem;

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnPageChangeCallback(e_2 callback) {
        callbacks.add(callback);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void b(int item, boolean smoothScroll) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(i == item ? View.VISIBLE : View.GONE);
        }
        for (e_2 callback : new ArrayList<>(callbacks)) {
            callback.b(0f, item, 0);
            callback.c(item);
            callback.a(0);
        }
    }
}
