// Stand-in for Google Mobile Ads internals (not served here): a data-source supplier (shrunk name).
package com.google.android.gms.internal.ads;

public interface MT {
    cU a_6();
}
