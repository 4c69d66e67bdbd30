// Stand-in for Google Mobile Ads internals (not served here): a tracker result (shrunk name); a its value.
package com.google.android.gms.internal.ads;

public class b30 {
    public Object a;
}
