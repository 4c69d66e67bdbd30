// Stand-in for Material Components' TabLayout under a renamed name (not served here): the tab
// layout app.base.b_2, with setTabMode (0 scrollable, 1 fixed, 2 auto).
package tabs;

import android.content.Context;

public class TabBar extends app.base.b_2 {
    public TabBar(Context context) {
        super(context);
    }

    public void setTabMode(int mode) {
        if (E_3 != mode) {
            E_3 = mode;
            m(true);
        }
    }
}
