// Stand-in for AndroidX LinearLayoutManager (not served here): the orientation of a RecyclerView
// stand-in's list; J0() and K0() are the first and last visible positions (-1 when none).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;
    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int J0() {
        return recyclerView == null ? -1 : recyclerView.visiblePosition(true);
    }

    public int K0() {
        return recyclerView == null ? -1 : recyclerView.visiblePosition(false);
    }
}
