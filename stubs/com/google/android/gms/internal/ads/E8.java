// Stand-in for Google Mobile Ads internals (not served here): the binder-stub helper (shrunk name): b() checks that a parcel was read to its end.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class E8 {
    public static void b(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
