// Stand-in for AndroidX MenuItemImpl (not served here): the popup menu item h_2 under its real name.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuItemImpl extends h_2 {
    MenuItemImpl(MenuItem item) {
        super(item);
    }
}
