// Stand-in for Google Mobile Ads internals (not served here): ad info known for a package (shrunk name); b is its value.
package com.google.android.gms.internal.ads;

public final class pw {
    public Object b;
}
