// Stand-in for Google Mobile Ads internals (not served here): a future supplier (shrunk name).
package com.google.android.gms.internal.ads;

public interface SO {
    Object a_8();
}
