// Stand-in for Google Mobile Ads internals (not served here): the client's dp-to-pixel conversions.
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    public static int pixelsFromContext(Context context, int dp) {
        return pixelsFromMetrics(context.getResources().getDisplayMetrics(), dp);
    }

    public static int pixelsFromMetrics(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
