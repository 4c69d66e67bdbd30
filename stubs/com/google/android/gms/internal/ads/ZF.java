// Stand-in for Google Mobile Ads internals (not served here): a request tracker (shrunk name); d() marks a key done.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class ZF {
    public final HashSet<Object> done = new HashSet<>();

    public synchronized void d(Object key) {
        done.add(key);
    }
}
