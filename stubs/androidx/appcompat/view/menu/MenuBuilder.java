// Stand-in for AndroidX MenuBuilder (not served here): the popup menu f_2 under its real name.
package androidx.appcompat.view.menu;

import android.view.Menu;

public class MenuBuilder extends f_2 {
    public MenuBuilder(Menu menu) {
        super(menu);
    }
}
