// Stand-in for Google Mobile Ads internals (not served here): a loaded JavaScript engine (shrunk name); i() marks it destroyable.
package com.google.android.gms.internal.ads;

public class Sf {
    public boolean destroyable;

    public void i() {
        destroyable = true;
    }
}
