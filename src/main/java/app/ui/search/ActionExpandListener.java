/*
 * Lets the search menu item expand and collapse freely, and on collapse removes the shown results
 * through QueryTextListener.close.
 */
package app.ui.search;

import android.view.MenuItem;

/** Collapsing the search item closes the search results. */
public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final SearchMenuController controller;

    public ActionExpandListener(SearchMenuController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        QueryTextListener.close(controller);
        return true;
    }
}
