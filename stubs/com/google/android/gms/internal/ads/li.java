// Stand-in for Google Mobile Ads internals (not served here): gives the error reporters (shrunk name): c() sampled, e() unsampled.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class li {
    private static final mi SAMPLED = new mi();
    private static final mi UNSAMPLED = new mi();

    public static mi c(Context context) {
        return SAMPLED;
    }

    public static mi e(Context context) {
        return UNSAMPLED;
    }
}
