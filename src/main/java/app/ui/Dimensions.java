/*
 * Rounds dp times the display density to whole pixels.
 */
package app.ui;

import android.content.Context;

/**
 * Density-independent pixels to pixels.
 */
public final class Dimensions {
    private Dimensions() {
    }

    /**
     * Example: 16 dp at density 2.75 gives 44 px, and 1 dp at density 1.5 gives 1.5, which rounds
     * to 2.
     */
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
