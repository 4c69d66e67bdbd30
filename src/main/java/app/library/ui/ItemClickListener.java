/*
 * Menu click listener that passes its stored handle to the adapter's onItemClick, so the menu
 * entry acts like a tap on the row; it always reports the click as handled.
 */
package app.library.ui;

import android.view.MenuItem;

import app.dialog.WeakIdMap;

public final class ItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final SimpleAdapter handler;
    public final WeakIdMap.Handle<?> item;

    public ItemClickListener(SimpleAdapter handler, WeakIdMap.Handle<?> handle) {
        this.handler = handler;
        this.item = handle;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SimpleAdapter adapter = handler;
        adapter.onItemClick(item);
        return true;
    }
}
