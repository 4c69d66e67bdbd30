// Stand-in for Google Mobile Ads internals (not served here): a monitor batch entry (shrunk name) holding one record.
package com.google.android.gms.internal.ads;

public final class dJ {
    public ZI record;

    public static yV D() {
        return new yV(new dJ());
    }

    public static void F(dJ entry, ZI record) {
        entry.record = record;
    }
}
