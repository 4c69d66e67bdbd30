// Stand-in for Google Mobile Ads internals (not served here): the client's display utilities (shrunk name); m() converts dp to pixels.
package app.ads;

import android.content.Context;

public final class f_2 {
    public int m(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
