// Stand-in for AndroidX MenuBuilder (not served here): the menu of the popup menu stand-in, adding
// its items to the framework PopupMenu's menu.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike AndroidX, where MenuBuilder itself implements Menu, this only wraps a framework menu and
 * offers add(titleRes).
 */
public class MenuBuilder {
    final Menu menu;
    final Map<MenuItem, MenuItemImpl> items = new HashMap<>();

    public MenuBuilder(Menu menu) {
        this.menu = menu;
    }

    public MenuItem add(int titleRes) {
        MenuItemImpl item = new MenuItemImpl(menu.add(titleRes));
        items.put(item.item, item);
        return item;
    }

    /** Runs the click listener of the item kept on the framework item; false when it has none. */
    public boolean dispatch(MenuItem frameworkItem) {
        MenuItemImpl item = items.get(frameworkItem);
        return item != null && item.p != null && item.p.onMenuItemClick(item);
    }
}
