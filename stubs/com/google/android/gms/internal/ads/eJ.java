// Stand-in for Google Mobile Ads internals (not served here): a monitor batch (shrunk name): D() its size, H() adds an entry.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class eJ {
    public final ArrayList<dJ> entries = new ArrayList<>();

    public int D() {
        return entries.size();
    }

    public static void H(eJ batch, dJ entry) {
        batch.entries.add(entry);
    }
}
