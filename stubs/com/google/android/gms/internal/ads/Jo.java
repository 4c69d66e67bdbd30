// Stand-in for Google Mobile Ads internals (not served here): the attribution-reporting owner (shrunk name): a its context, h and i the reporters last used.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Jo {
    public Context a;
    public mi h;
    public mi i;
}
