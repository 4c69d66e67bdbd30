// Stand-in for Google Mobile Ads internals (not served here): the bundled media extractor's track output (shrunk name).
package com.google.android.gms.internal.ads;

public interface M0_2 {
}
