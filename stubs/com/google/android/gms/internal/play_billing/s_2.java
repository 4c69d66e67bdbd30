// Stand-in for Play Billing internals (obfuscated, not served here): the library's logger (d = debug,
// e = warning, f = warning with a throwable).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class s_2 {
    public static void d(String tag, String msg) { if (Log.isLoggable(tag, Log.VERBOSE)) Log.v(tag, msg); }

    public static void e(String tag, String msg) { Log.w(tag, msg); }

    public static void f(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }
}
