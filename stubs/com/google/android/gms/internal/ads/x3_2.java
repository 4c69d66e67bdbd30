// Stand-in for Google Mobile Ads internals (not served here): the bundled media extractor's subtitle parser factory (shrunk name).
package com.google.android.gms.internal.ads;

public interface x3_2 {
}
