// Stand-in for AndroidX SearchView (not served here): the framework SearchView, which expands and
// collapses as a menu item's collapsible action view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
