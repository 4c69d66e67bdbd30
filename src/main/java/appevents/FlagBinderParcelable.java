/*
 * Parcelable pair of a boolean and a binder, written as fields 1 and 2 inside a SafeParcelWriter
 * header block that FlagBinderParcelableCreator reads back.
 */
package appevents;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class FlagBinderParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagBinderParcelable> CREATOR = new FlagBinderParcelableCreator();

    public final boolean enabled;

    public final IBinder binder;

    public FlagBinderParcelable(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int writeHeader = SafeParcelWriter.beginHeader(out, 20293);
        // Field 1 is a 4-byte int holding 1 for true and 0 for false.
        SafeParcelWriter.writeIntHeader(out, 1, 4);
        out.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.writeBinder(out, 2, binder);
        SafeParcelWriter.finishHeader(out, writeHeader);
    }
}
