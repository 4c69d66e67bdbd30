// Stand-in for AndroidX MenuPopupHelper (not served here), showing the framework PopupMenu:
// mAnchorView / f is the anchor, isShowing() / b() and showPopup(4) / d(4) as called.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper {
    final PopupMenu popup;
    public final View mAnchorView;
    public final View f;
    boolean showing;

    public MenuPopupHelper(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.mAnchorView = anchor;
        this.f = anchor;
        popup.setOnDismissListener(menu -> showing = false);
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean b() {
        return isShowing();
    }

    /**
     * All four arguments are ignored and the framework popup places itself at its anchor, unlike
     * AndroidX, which applies the offsets.
     */
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }

    public void d(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        showPopup(xOffset, yOffset, useOffsets, showTitle);
    }
}
