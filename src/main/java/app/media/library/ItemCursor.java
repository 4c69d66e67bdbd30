/*
 * A read-only, closable list of items addressed by positions 0 to getCount minus 1.
 */
package app.media.library;

public interface ItemCursor<T> {
    void close();

    int getCount();

    T getItem(int position);
}
