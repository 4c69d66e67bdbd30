/*
 * Rebuilds an AppEventParcel by reading tagged fields until the end offset returned by readHeader,
 * then checking that the position ends exactly there.
 */
package appevents;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator<AppEventParcel> {
    @Override
    public final AppEventParcel createFromParcel(Parcel parcel) {
        int validateHeader = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults: false and null.
        boolean enabled = false;
        IBinder appEventListenerBinder = null;
        IBinder sourceBinder = null;
        while (parcel.dataPosition() < validateHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of each field header hold the field id. Id 1 is the flag, 2 the
            // listener binder and 3 the source binder; any other id is skipped, so unknown fields
            // do not break reading.
            char c = (char) readHeader;
            if (c == 1) {
                enabled = ParcelReader.readBoolean(parcel, readHeader);
            } else if (c == 2) {
                appEventListenerBinder = ParcelReader.readBinder(parcel, readHeader);
            } else if (c != 3) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                sourceBinder = ParcelReader.readBinder(parcel, readHeader);
            }
        }
        ParcelReader.validateHeaderEnd(parcel, validateHeader);
        return new AppEventParcel(enabled, appEventListenerBinder, sourceBinder);
    }

    @Override
    public final AppEventParcel[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
