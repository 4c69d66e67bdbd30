/*
 * Rebuilds an AdParcel from a Parcel written in a field-tagged layout. validateHeader gives the
 * position where the object's data ends. Each field header is read in turn and routed by its id,
 * and checkEnd then confirms the reader stopped at that end.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int os = ParcelReader.validateHeader(parcel);
        String s = null;
        int type = 0;
        int height = 0;
        boolean free = false;
        boolean dynamic = false;
        // Fields may come in any order; a field that never appears keeps its default, such as null
        // text, zero type or height, and false flags.
        while (parcel.dataPosition() < os) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, so a header
            // whose low bits are 3 selects type.
            switch ((char) header) {
                case 2 -> s = ParcelReader.readString(parcel, header);
                case 3 -> type = ParcelReader.readInt(parcel, header);
                case 4 -> height = ParcelReader.readInt(parcel, header);
                case 5 -> free = ParcelReader.readBoolean(parcel, header);
                case 6 -> dynamic = ParcelReader.readBoolean(parcel, header);
                // Unknown ids are skipped, so extra fields in the data do not break reading of the
                // known ones.
                default -> ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, os);
        return new AdParcel(s, type, height, free, dynamic);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdParcel[size];
    }
}
