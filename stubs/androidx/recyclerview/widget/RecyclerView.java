// Stand-in for AndroidX RecyclerView (not served here), on the framework ScrollView: a plain
// vertical list that creates a holder per item through the adapter, binds it, and follows the
// adapter's notifications. Shrunk names as called: Adapter/e_2 c() item count, e(pos) view type,
// f(holder, pos) bind, g(parent) create, h(holder) recycled, field a the observable (f_2:
// b() all changed, c(pos) changed, d(start, n) inserted, e(start, n) removed); g_2 the observer;
// ViewHolder.a the item view; ItemAnimator c/d/e its durations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public abstract static class ViewHolder {
        public final View a;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.a = itemView;
        }
    }

    public abstract static class g_2 {
        public void a() {
        }

        public void b() {
        }

        public void c(int positionStart) {
        }

        public void d(int positionStart, int itemCount) {
        }

        public void e(int positionStart, int itemCount) {
        }
    }

    public static class f_2 {
        final List<g_2> observers = new ArrayList<>();

        public void b() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).a();
            }
        }

        public void c(int position) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).c(position);
            }
        }

        public void d(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).d(positionStart, itemCount);
            }
        }

        public void e(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).e(positionStart, itemCount);
            }
        }
    }

    public abstract static class e_2<VH extends ViewHolder> {
        public final f_2 a = new f_2();

        public abstract int c();

        public int e(int position) {
            return 0;
        }

        public abstract void f(VH holder, int position);

        public abstract VH g(RecyclerView parent);

        public void h(VH holder) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends e_2<VH> {
    }

    public static class ItemAnimator {
        public long c = 120;
        public long d = 120;
        public long e = 250;
    }

    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private e_2 adapter;
    private LinearLayoutManager layoutManager;
    private ItemAnimator itemAnimator;

    private final g_2 observer = new g_2() {
        @Override
        public void a() {
            rebuild();
        }

        @Override
        public void c(int position) {
            if (position >= 0 && position < holders.size()) {
                adapter.f(holders.get(position), position);
            }
        }

        @Override
        public void d(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                ViewHolder holder = adapter.g(RecyclerView.this);
                holders.add(positionStart + i, holder);
                rows.addView(holder.a, positionStart + i);
            }
            // Rows after the insertion moved, so they are bound to their new positions.
            for (int p = positionStart; p < holders.size(); p++) {
                adapter.f(holders.get(p), p);
            }
        }

        @Override
        public void e(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount && positionStart < holders.size(); i++) {
                ViewHolder holder = holders.remove(positionStart);
                rows.removeView(holder.a);
                adapter.h(holder);
            }
            // AndroidX only shifts the positions of later rows on a removal, without binding them
            // again; here every later row is rebound.
            for (int p = positionStart; p < holders.size(); p++) {
                adapter.f(holders.get(p), p);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
            rows.setOrientation(layout.orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    }

    public void setItemAnimator(ItemAnimator animator) {
        // The animator is kept but never read, so every change shows at once, without the
        // animations AndroidX runs.
        this.itemAnimator = animator;
    }

    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.observers.remove(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.observers.add(observer);
        }
        rebuild();
    }

    /**
     * Every item gets its own holder and view, none reused, where AndroidX creates views only for
     * rows on screen and recycles them.
     */
    private void rebuild() {
        for (ViewHolder holder : holders) {
            adapter.h(holder);
        }
        holders.clear();
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.c();
        for (int p = 0; p < count; p++) {
            // The adapter's view type e(pos) is never asked here, while AndroidX passes it to
            // onCreateViewHolder.
            ViewHolder holder = adapter.g(this);
            holders.add(holder);
            rows.addView(holder.a);
            adapter.f(holder, p);
        }
    }

    /** Position of the first (first == true) or last row on screen, or -1 when none shows. */
    int visiblePosition(boolean first) {
        int top = getScrollY();
        int bottom = top + getHeight();
        if (getHeight() == 0) {
            return -1;
        }
        int found = -1;
        for (int p = 0; p < holders.size(); p++) {
            View row = holders.get(p).a;
            if (row.getBottom() > top && row.getTop() < bottom) {
                if (first) {
                    return p;
                }
                found = p;
            }
        }
        return found;
    }
}
