// Stand-in for AndroidX appcompat ContextThemeWrapper under a renamed name (not served here): the
// framework ContextThemeWrapper that remembers its theme's resource id.
package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeWrapper extends ContextThemeWrapper {
    /**
     * AndroidX exposes this id through getThemeResId() rather than a public field.
     */
    public final int themeResId;

    public ThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
