// Stand-in for Google Mobile Ads internals (not served here): a native ad's configuration (shrunk name): e() and d() tell whether it has an icon area.
package com.google.android.gms.internal.ads;

public class ju {
    public boolean e() {
        return false;
    }

    public boolean d() {
        return false;
    }
}
