// Stand-in for an R8-merged class (Y3.d_2): c = Material's MaterialColors.getColor(View, attr),
// resolving a theme color attribute.
package Y3;

import android.util.TypedValue;
import android.view.View;

public final class d_2 {
    public static int c(View view, int colorAttr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the " + view.getResources().getResourceName(colorAttr)
                    + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
