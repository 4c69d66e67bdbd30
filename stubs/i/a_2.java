// Stand-in for AndroidX appcompat AppCompatResources under its shrunk name i.a_2 (not served
// here): a(context, id) a colour state list, b(context, id) a drawable, from the context's theme.
package i;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    public static ColorStateList a(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
