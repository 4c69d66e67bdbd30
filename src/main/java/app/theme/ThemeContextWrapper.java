package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themes.ThemeWrapper;
import com.galratec.musicplayer.R;

/**
 * Wraps a Context in a theme taken from view attributes, reusing the context when no wrapping is
 * needed.
 */
public final class ThemeContextWrapper {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] STYLE_ATTRS = {R.attr.materialThemeOverlay};

    public static Context createThemedContext(Context baseContext, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = baseContext.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0,0);
        // The TypedArray is recycled before the early return so it is never leaked.
        obtainStyledAttributes.recycle();

        // If the resource ID is 0 or if the Context is already wrapped for the same
        // theme resource ID it is already set, we can just return the Context
        if (resourceId == 0
                || ((baseContext instanceof ThemeWrapper)
                && ((ThemeWrapper) baseContext).themeResId == resourceId)) {
            return baseContext;
        }

        // Otherwise, we need to wrap the Context
        ThemeWrapper ctw = new ThemeWrapper(baseContext, resourceId);

        // The second lookup reads the theme attributes against the base context, not the wrapper.
        obtainStyledAttributes = baseContext.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int index = obtainStyledAttributes.getResourceId(0, 0); // Assume not set
        int index2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // The first theme attribute takes priority; the second is used only when the first is
        // unset.
        if (index == 0) {
            index = index2;
        }
        if (index != 0) {
            ctw.getTheme().applyStyle(index, true);
        }
        return ctw;
    }
}
