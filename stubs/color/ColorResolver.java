// Stand-in for Material Components' MaterialColors under a renamed name (not served here):
// resolveColor(view, attr) is the colour a theme attribute of the view's context holds;
// compositeColor(alpha, background, overlay) lays overlay at the given opacity over background.
package color;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColor(View view, int colorAttributeResId) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttributeResId, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the "
                    + view.getResources().getResourceName(colorAttributeResId) + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    public static int compositeColor(float overlayAlpha, int backgroundColor, int overlayColor) {
        int overlay = Color.argb(Math.round(Color.alpha(overlayColor) * overlayAlpha), Color.red(overlayColor), Color.green(overlayColor), Color.blue(overlayColor));
        float a1 = Color.alpha(overlay) / 255.0f;
        float a2 = Color.alpha(backgroundColor) / 255.0f;
        float alpha = a1 + a2 * (1 - a1);
        if (alpha == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(Math.round(alpha * 255),
                Math.round((Color.red(overlay) * a1 + Color.red(backgroundColor) * a2 * (1 - a1)) / alpha),
                Math.round((Color.green(overlay) * a1 + Color.green(backgroundColor) * a2 * (1 - a1)) / alpha),
                Math.round((Color.blue(overlay) * a1 + Color.blue(backgroundColor) * a2 * (1 - a1)) / alpha));
    }
}
