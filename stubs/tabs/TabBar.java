// Stand-in for Material Components' TabLayout under a renamed name (not served here): TabLayout
// with setTabMode (0 scrollable, 1 fixed, 2 auto).
package tabs;

import android.content.Context;

public class TabBar extends com.google.android.material.tabs.TabLayout {
    public TabBar(Context context) {
        super(context);
    }

    public void setTabMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            // Only refreshes the tab views, while the library's setTabMode also reapplies the
            // padding and tab gravity for the new mode.
            updateTabViews(true);
        }
    }
}
