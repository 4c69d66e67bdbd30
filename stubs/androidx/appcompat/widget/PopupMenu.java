// Stand-in for AndroidX PopupMenu (not served here), on the framework PopupMenu: a is its menu,
// c the helper that shows it; a clicked item runs its own listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    public final MenuBuilder a;
    public final MenuPopupHelper c;

    public PopupMenu(Context context, View anchor) {
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
        this.a = new MenuBuilder(popup.getMenu());
        this.c = new MenuPopupHelper(popup, anchor);
        // There is no popup-wide click listener here, so only each item's own listener sees a
        // click, unlike AndroidX.
        popup.setOnMenuItemClickListener(a::dispatch);
    }
}
