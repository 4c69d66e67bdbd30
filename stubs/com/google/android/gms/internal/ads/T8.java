// Stand-in for Google Mobile Ads internals (not served here): the content-fetch cache (shrunk name): a lock, c the requests, a() adds one.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class T8 {
    public final Object a = new Object();
    public final ArrayList<S8> c = new ArrayList<>();

    public void a(S8 request) {
        synchronized (a) {
            c.add(request);
        }
    }
}
