// Stand-in for Material Components' ThemeEnforcement (not served here): obtains the styled
// attributes of a view. The library's check that the theme is a Material one is left out, since
// the app's themes are not built on the library's.
package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {
    private ThemeEnforcement() {
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
