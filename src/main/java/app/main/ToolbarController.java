package app.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/** Switches the top bar between the list state and a detail state. */
public final class ToolbarController {
    public final Toolbar toolbar;
    public final DrawerLayout drawer;

    public boolean detailShown;
    public MainScreen helper;

    public Runnable pendingAction;

    public ToolbarController(View mainRoot) {
        this.toolbar = mainRoot.findViewById(R.id.mainToolbar);
        this.drawer = mainRoot.findViewById(R.id.mainDrawerLayout);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));
        // Sets the initial list state; with no pending action yet, nothing runs.
        showList();
    }

    /**
     * Switches into detail mode: hides the search menu item, swaps to a
     * back-arrow navigation icon, and replaces the title with [title].
     * A previously pending action runs first; [pendingAction] runs on the
     * next transition.
     */
    public final void showDetail(String title, Runnable pendingAction) {
        // Cleared before running, so an action that switches state again does not run twice.
        Runnable last = this.pendingAction;
        this.pendingAction = null;
        if (last != null) {
            last.run();
        }
        this.pendingAction = pendingAction;
        this.detailShown = true;
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.toolbar_back);
        toolbar.getMenu().findItem(R.id.action_search).setVisible(false);
    }

    /**
     * Runs any pending action, then brings back the search menu item, the
     * menu navigation icon and the default list title.
     */
    public final void showList() {
        Runnable last = this.pendingAction;
        this.pendingAction = null;
        if (last != null) {
            last.run();
        }
        // The pending action runs before the list state is restored, so it sees the detail state.
        this.detailShown = false;
        toolbar.setTitle(R.string.app_tag);
        toolbar.setNavigationIcon(R.drawable.menu);
        toolbar.getMenu().findItem(R.id.action_search).setVisible(true);
    }
}
