// Stand-in for Google Mobile Ads internals (not served here): a result sink (shrunk name): get() its value, g() takes a result, l() an error.
package com.google.android.gms.internal.ads;

public interface eP {
    Object get();

    void g(Object result);

    void l(Throwable error);
}
