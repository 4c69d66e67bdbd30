// Stand-in for Google Mobile Ads internals (not served here): a provider (shrunk name), implemented by ads.NativeAdBinder.
package com.google.android.gms.internal.ads;

public interface Rk {
    Object get();
}
