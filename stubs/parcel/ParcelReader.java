// Stand-in for GMS common SafeParcelReader (not served here), under the name this caller uses:
// validateHeader = readHeader.
package parcel;

import android.os.Parcel;

public final class ParcelReader extends parcels.ParcelReader {
    public static int validateHeader(Parcel p) {
        return readHeader(p);
    }
}
