// Stand-in for Google Mobile Ads internals (not served here): the library's logger (shrunk name).
package app.ads;

import android.util.Log;

public final class i_2 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
