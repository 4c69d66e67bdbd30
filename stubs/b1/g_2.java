// Stand-in for Google Mobile Ads (not served here): AdSize (shrunk name): a the width in dp (-1 full
// width, -3 match parent), a(Context) the height in pixels.
package b1;

import android.content.Context;

public final class g_2 {
    public final int a;
    public final int height;

    public g_2(int width, int height) {
        this.a = width;
        this.height = height;
    }

    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
