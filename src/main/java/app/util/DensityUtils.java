/*
 * Rounds dp times the display density to the nearest whole pixel.
 */
package app.util;

import android.content.Context;

/** Converts density-independent pixels to pixels for the context's display. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * Example: 8 dp at density 3.0 gives 24 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
