// Stand-in for AndroidX PopupMenu under a renamed name (not served here).
package popup;

import android.content.Context;
import android.view.View;

public class PopupMenu extends androidx.appcompat.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
