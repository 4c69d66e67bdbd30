/*
 * Keeps list entries strongly reachable for a sliding range of positions. Moving the range means
 * building a new window from the old one: positions in both ranges keep their entries, and the
 * rest start empty.
 */
package fetch;

/**
 * Strong references to the entries of a range of list positions [first, last), so the handles
 * around the visible rows are kept while the rest are only weakly held. A new window takes over
 * the entries of the previous one that fall inside its range.
 */
public final class ItemWindow<T> {
    /** Owner of the window; carried from one window to the next. */
    public interface Listener {
    }

    public final Listener listener;
    public final int first;
    public final int last;
    public final Object[] entries;

    /**
     * Starts with the empty range [0, 0), so contains and get report nothing until a later window
     * widens it.
     */
    public ItemWindow(Listener listener) {
        this.listener = listener;
        this.first = 0;
        this.last = 0;
        this.entries = new Object[0];
    }

    public ItemWindow(ItemWindow<T> previous, int first, int last) {
        this.listener = previous.listener;
        this.first = first;
        // A last below first is clamped to an empty range; for example, first 8 and last 5 give
        // [8, 8) and a zero-length array.
        this.last = Math.max(first, last);
        this.entries = new Object[this.last - first];
        // Copies only the overlap: previous [10, 20) and new [15, 25) copy positions 15 to 19 into
        // slots 0 to 4, and slots 5 to 9 start null.
        for (int p = Math.max(first, previous.first); p < Math.min(this.last, previous.last); p++) {
            entries[p - first] = previous.entries[p - previous.first];
        }
    }

    /** True when an entry for this position is held. */
    public boolean contains(int position) {
        return position >= first && position < last && entries[position - first] != null;
    }

    @SuppressWarnings("unchecked")
    public T get(int position) {
        // Returns null outside [first, last), and also for a position inside the range that holds
        // no entry yet.
        return position >= first && position < last ? (T) entries[position - first] : null;
    }
}
