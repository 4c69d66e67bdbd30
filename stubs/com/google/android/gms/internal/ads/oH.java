// Stand-in for Google Mobile Ads internals (not served here): the library's debug logger (shrunk name): f() logs a message under a tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class oH {
    public static void f(String tag, String message) {
        Log.d(tag, message);
    }
}
