// Stand-in for AndroidX MenuBuilder under its shrunk name f_2 (not served here): the menu of the
// popup menu stand-in, adding its items to the framework PopupMenu's menu.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    final Menu menu;
    final Map<MenuItem, h_2> items = new HashMap<>();

    f_2(Menu menu) {
        this.menu = menu;
    }

    public MenuItem add(int titleRes) {
        MenuItemImpl item = new MenuItemImpl(menu.add(titleRes));
        items.put(item.item, item);
        return item;
    }

    /** Runs the click listener of the item kept on the framework item; false when it has none. */
    public boolean dispatch(MenuItem frameworkItem) {
        h_2 item = items.get(frameworkItem);
        return item != null && item.p != null && item.p.onMenuItemClick(item);
    }
}
