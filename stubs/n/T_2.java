// Stand-in for AndroidX PopupMenu under its shrunk name n.T_2 (not served here).
package n;

import android.content.Context;
import android.view.View;

public class T_2 extends androidx.appcompat.widget.PopupMenu {
    public T_2(Context context, View anchor) {
        super(context, anchor);
    }
}
