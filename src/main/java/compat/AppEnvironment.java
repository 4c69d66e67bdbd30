/*
 * Copies a menu item's current title into its content description and tooltip, so call it after
 * the title is set.
 */
package compat;

import android.view.MenuItem;

/** Menu item settings of API 26: its title also serves as content description and tooltip. */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    public static void configureMenuItem(MenuItem item) {
        item.setContentDescription(item.getTitle());
        item.setTooltipText(item.getTitle());
    }
}
