/*
 * Reads a FlagBinderParcelable by looping over tagged fields up to the header's end offset. Field
 * 1 is taken as the flag and field 2 as the binder; any other id is skipped.
 */
package appevents;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class FlagBinderParcelableCreator implements Parcelable.Creator<FlagBinderParcelable> {
    @Override
    public final FlagBinderParcelable createFromParcel(Parcel parcel) {
        // If a field is missing, binder stays null and enabled stays false.
        IBinder binder = null;
        int validateHeader = ParcelReader.readHeader(parcel);
        boolean enabled = false;
        while (parcel.dataPosition() < validateHeader) {
            int readHeader = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id.
            char c = (char) readHeader;
            if (c == 1) {
                enabled = ParcelReader.readBoolean(parcel, readHeader);
            } else if (c != 2) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                binder = ParcelReader.readBinder(parcel, readHeader);
            }
        }
        ParcelReader.validateHeaderEnd(parcel, validateHeader);
        return new FlagBinderParcelable(enabled, binder);
    }

    @Override
    public final FlagBinderParcelable[] newArray(int size) {
        return new FlagBinderParcelable[size];
    }
}
