// Stand-in for Google Mobile Ads AdSize (not served here): getWidth() the width in dp (-1 full
// width, -3 match parent), getHeightInPixels(Context) the height in pixels.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeightInPixels(Context context) {
        // Special negative heights are just multiplied here, while the library works them out.
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
