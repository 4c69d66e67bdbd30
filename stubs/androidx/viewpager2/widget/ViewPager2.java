// Stand-in for AndroidX viewpager2 ViewPager2 (not served here), on the framework FrameLayout: a
// pager that shows one page (child) at a time. getCurrentItem() the page shown, b(item, smooth)
// shows another and tells the OnPageChangeCallbacks; s.f is its scroll event adapter (b, s and f
// are the library's own members, under their shrunk names).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public abstract static class OnPageChangeCallback {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }

    /** The pager's fake dragger; f is the scroll event adapter it drives. */
    public static final class FakeDrag {
        public final Object f = new u0.e_2();
    }

    public final FakeDrag s = new FakeDrag();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * smoothScroll is ignored here and the page switches at once, unlike ViewPager2, which
     * animates to the page when smoothScroll is true.
     */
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
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrolled(item, 0f, 0);
            callback.onPageSelected(item);
            callback.onPageScrollStateChanged(0);
        }
    }
}
