// Stand-in for Google Mobile Ads internals (not served here): the bundled media extractor's seek map (shrunk name).
package com.google.android.gms.internal.ads;

public interface G0_2 {
}
