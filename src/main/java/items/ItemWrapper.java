/*
 * Pairs a loaded item with its optional bitmap; neither reference changes after construction.
 */
package items;

import android.graphics.Bitmap;

/**
 * A loaded list item with its thumbnail (null while there is none); the value a list row's
 * handle holds.
 */
public final class ItemWrapper<T> {
    public final T item;
    public final Bitmap bitmap;

    public ItemWrapper(T item, Bitmap bitmap) {
        this.item = item;
        this.bitmap = bitmap;
    }
}
