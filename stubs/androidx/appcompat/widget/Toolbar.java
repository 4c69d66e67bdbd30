// Stand-in for AndroidX Toolbar (not served here): the framework Toolbar. It inflates the menu
// named by app:menu with the framework MenuInflater, so items keep their action views (the search
// item's SearchView expands and collapses); n() shows the overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        // app:menu is the app's own attr "menu" (res-auto namespace).
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ((menuAttr != 0 && attrs.getAttributeNameResource(i) == menuAttr)
                    || ("menu".equals(attrs.getAttributeName(i)) && menuAttr == 0)) {
                int menuRes = attrs.getAttributeResourceValue(i, 0);
                if (menuRes != 0) {
                    // The framework inflater reads the android: item attributes, such as
                    // android:showAsAction, where AndroidX reads the app: ones.
                    inflateMenu(menuRes);
                }
            }
        }
    }

    public void n() {
        showOverflowMenu();
    }
}
