// Stand-in for Google Mobile Ads internals (not served here): a handler and the two tasks ll posts to it (shrunk name); unset until the library starts them.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class YJ {
    public static volatile Handler i;
    public static volatile Runnable j;
    public static volatile Runnable k;
}
