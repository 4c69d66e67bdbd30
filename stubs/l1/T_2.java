// Stand-in for Google Mobile Ads internals (not served here): the library's verbose logger (shrunk name).
package l1;

import android.util.Log;

public final class T_2 {
    public static void k(String message) {
        Log.v("Ads", message);
    }
}
