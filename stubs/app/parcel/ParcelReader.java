// Stand-in for GMS common SafeParcelReader (not served here), under the name these callers use:
// skipUnknownField = skipField, validateHeaderEnd = checkEnd.
package app.parcel;

import android.os.Parcel;

public final class ParcelReader extends parcels.ParcelReader {
    public static void skipUnknownField(Parcel p, int header) {
        skipField(p, header);
    }

    public static void validateHeaderEnd(Parcel p, int end) {
        checkEnd(p, end);
    }
}
