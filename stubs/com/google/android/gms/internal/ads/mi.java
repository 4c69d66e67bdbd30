// Stand-in for Google Mobile Ads internals (not served here): an error reporter (shrunk name); a() reports an error under a name.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class mi {
    public void a(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
