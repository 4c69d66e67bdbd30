// Stand-in for Google Mobile Ads internals (not served here): the bundled media extractor's output (shrunk name): q() ends the tracks, r() gives a track, s() takes the seek map.
package com.google.android.gms.internal.ads;

public interface r0_2 {
    void q();

    M0_2 r(int id, int type);

    void s(G0_2 seekMap);
}
