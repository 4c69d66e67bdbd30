// Stand-in for Material Components' MaterialColors under a renamed name (not served here):
// resolveColor(context, attr, resolveRefs) is the colour a theme attribute holds.
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolveColor(Context context, int colorAttributeResId, boolean resolveRefs) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(colorAttributeResId, value, resolveRefs)) {
            throw new IllegalArgumentException("The app theme sets no value for the attribute "
                    + context.getResources().getResourceName(colorAttributeResId));
        }
        if (value.type == TypedValue.TYPE_REFERENCE) {
            return context.getColor(value.data);
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
